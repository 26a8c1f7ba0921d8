/*
 * Checks the onboarding slides under Robolectric, started with an intent that carries the caller's
 * "fromAct" extra. The four-slide pager switches between the skip and done buttons, and done hands
 * control to the premium screen. The static singletons for preferences and the ad manager are
 * cleared around every test so that no state carries from one test into the next.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.billing.PremiumActivity;
import interstitial.InterstitialAdManager;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {
    /**
     * Runs both before and after each test. Nulling the static instances makes the app build fresh
     * ones inside this test's application.
     */
    @Before @After public void reset() {
        AppPreferences.instance = null;
        AppPreferences.preferences = null;
        InterstitialAdManager.instance = null;
    }

    @Test public void swipingToLastSlideShowsDoneWhichOpensPremium() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class).putExtra("fromAct", "splashAct");
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.slideViewPager);
        View skip = onboarding.findViewById(R.id.buttonSkip);
        View done = onboarding.findViewById(R.id.buttonDone);
        // Index 3 is the last of the four slides, so it is the one where Done replaces Skip.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        assertEquals(View.GONE, skip.getVisibility());
        assertEquals(View.VISIBLE, done.getVisibility());
        // Going back to an earlier slide must bring Skip back, so the toggle is checked in both
        // directions.
        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, skip.getVisibility());
        pager.setCurrentItem(3);

        done.performClick();
        // Advances the main looper's clock by a second so any work the click posted with a delay
        // has run before the next activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splashAct", next.getStringExtra("fromAct"));
        // The default of true makes this fail if Done never wrote the first-open flag.
        assertFalse(AppPreferences.preferences.getBoolean("isFirstTimeOpen", true));
        assertTrue(onboarding.isFinishing());
    }
}
