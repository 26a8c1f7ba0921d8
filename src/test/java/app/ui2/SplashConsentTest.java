package app.ui2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.lists.LazyLists;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.lordevo.smart.printer.mobile.printshare.scanner.SplashActivity;
import interstitial.InterstitialAdManager;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SplashConsentTest {
    @Before @After public void reset() {
        AppPreferences.instance = null;
        AppPreferences.preferences = null;
        InterstitialAdManager.instance = null;
        for (kotlin.Lazy<List> l : List.of(LazyLists.fixedList, LazyLists.singleLists, LazyLists.defaultList, LazyLists.pairList, LazyLists.tripleList)) l.getValue().clear();
        LazyLists.billingClient = null;
        LazyLists.sourceFactory = null;
    }

    @Test public void consentErrorsAreLoggedAndAClosedFormStartsTheAds() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 300 && splash.consentInformation == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        splash.getInitStarted().set(false); // as before the consent answer arrives
        new SplashErrorLogger(splash).onConsentInfoUpdateFailure(new FormError(3, "no network"));
        assertFalse(splash.getInitStarted().get());
        splash.consentInformation = UserMessagingPlatform.getConsentInformation(splash);
        new ConsentFormDismissListener(splash).onConsentFormDismissed(new FormError(2, "form gone"));
        List<String> logged = ShadowLog.getLogsForTag("GDRP_TAG").stream().map(l -> l.msg).collect(Collectors.toList());
        assertTrue(logged.toString(), logged.containsAll(List.of("3: no network", "2: form gone")));
        assertTrue(splash.getInitStarted().get());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(InterstitialAdManager.instance.loadFailed);
    }
}
