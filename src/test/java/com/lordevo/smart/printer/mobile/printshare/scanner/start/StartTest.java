/*
 * Follows a first open from the launcher through onboarding and the premium screen to the home
 * tab, using UserPath with a screen callback that does nothing. Each tap names a view id, and
 * UserPath returns the activity where the app settles, so the test asserts which class was reached
 * after every step.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.home.HomeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test public void firstOpenGoesThroughOnboardingAndPremiumToHome() throws Exception {
        UserPath path = new UserPath(activity -> { });
        // Classes are compared by simple name because the splash, onboarding and premium classes
        // are not imported here.
        assertEquals("SplashActivity", path.start().getClass().getSimpleName());
        assertEquals("OnboardingActivity", path.tap("messageText").getClass().getSimpleName());
        assertEquals("PremiumActivity", path.tap("buttonSkip").getClass().getSimpleName());
        Activity main = path.tap("close_prm_btn");
        assertTrue(main instanceof MainActivity);
        // MainActivity's primary navigation fragment is the navigation host, and the primary
        // fragment of the host's child manager is the destination on screen.
        Fragment host = ((FragmentActivity) main).getSupportFragmentManager().getPrimaryNavigationFragment();
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof HomeFragment);
    }
}
