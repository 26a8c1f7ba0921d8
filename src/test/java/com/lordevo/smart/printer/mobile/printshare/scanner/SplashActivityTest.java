/*
 * Drives SplashActivity through Robolectric against the test billing client. start builds the
 * screen and pumps the main looper until the Start text appears, and tapStart clicks that text and
 * returns the activity it launched. reset runs before and after every test, clearing the static
 * singletons and lazy lists that the splash fills, so neither test sees billing data or
 * preferences left by the other. One test follows a free user to onboarding and then, once past
 * the first open, to the premium screen. The other records a lifetime purchase and expects premium
 * status and the main screen.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.lists.LazyLists;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.lordevo.smart.printer.mobile.printshare.scanner.billing.PremiumActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.onboarding.OnboardingActivity;
import interstitial.InterstitialAdManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before @After public void reset() {
        AppPreferences.instance = null;
        AppPreferences.preferences = null;
        InterstitialAdManager.instance = null;
        // getValue creates each lazy list if needed and then empties it, because these are shared
        // statics that outlive a single activity.
        for (kotlin.Lazy<List> l : List.of(LazyLists.fixedList, LazyLists.singleLists, LazyLists.defaultList, LazyLists.pairList, LazyLists.tripleList)) l.getValue().clear();
        LazyLists.billingClient = null;
        LazyLists.sourceFactory = null;
        // No in-app purchases are on record unless a test sets its own.
        BillingClient.setPurchasesForTest("inapp", Collections.emptyList());
    }

    private static SplashActivity start() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View start = splash.findViewById(R.id.messageText);
        // Runs at most 300 rounds of idling plus 10 ms of real sleep, about 3 s, to wait for work
        // on other threads; if the text never shows, the visibility check in tapStart fails.
        for (int i = 0; i < 300 && start.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return splash;
    }

    private static Intent tapStart(SplashActivity splash) {
        TextView start = splash.findViewById(R.id.messageText);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals("Start", start.getText().toString());
        start.performClick();
        // A second of main-looper time lets any delayed start run; getNextStartedActivity is null
        // if nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test public void startOpensOnboardingOnFirstOpenAndPremiumLater() throws Exception {
        SplashActivity splash = start();
        assertNotNull(splash.prefsManager);
        List<String> fetched = new ArrayList<>();
        // Each fetched ProductDetails is read back as an id/type pair, so the check covers both
        // the monthly subscription and the lifetime one-off product.
        for (Object d : LazyLists.getDefaultList()) fetched.add(((ProductDetails) d).getProductId() + "/" + ((ProductDetails) d).getProductType());
        assertTrue(fetched.toString(), fetched.containsAll(List.of("ads_free_monthly/subs", "printer_lifetime/inapp")));
        assertFalse(AppPreferences.isPremium());
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar).getVisibility());

        // The attach broadcast is checked only through the line UsbReceiver writes to the log.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("UsbReceiver").stream().anyMatch(l -> l.msg.contains("attached")));

        Intent next = tapStart(splash);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splashAct", next.getStringExtra("fromAct"));
        assertTrue(splash.isFinishing());

        // Clearing the first-open flag sends the next splash to PremiumActivity instead of
        // onboarding.
        AppPreferences.preferences.edit().putBoolean("isFirstTimeOpen", false).apply();
        next = tapStart(start());
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splashAct", next.getStringExtra("fromAct"));
    }

    @Test public void recordedPurchaseMakesUserPremiumAndStartOpensMain() throws Exception {
        // The purchase is built from JSON that names printer_lifetime, the product the first test
        // sees listed as in-app.
        BillingClient.setPurchasesForTest("inapp", List.of(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"printer_lifetime\",\"purchaseToken\":\"tok\"}", "")));
        SplashActivity splash = start();
        assertTrue(AppPreferences.isPremium());
        assertEquals(1500L, splash.splashDelayMillis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        Intent next = tapStart(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The main screen is started with the very intent the splash produced.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.premium_animation).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.native_ad_frame).getVisibility());
    }
}
