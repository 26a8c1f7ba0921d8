/*
 * Robolectric tests of how InterstitialAdManager gates navigation. A counter lets navigations
 * through until the third, which shows a loading dialog and runs the continuation only after a
 * delay. A failed load or an ad-free purchase skips the dialog and runs the continuation at once.
 * reset runs before and after every test, clearing the static singletons and caches and emptying
 * the billing test purchases so that no state leaks between tests. navigate passes a continuation
 * that counts its runs in ran.
 */
package interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import app.lists.LazyLists;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.lordevo.smart.printer.mobile.printshare.scanner.SplashActivity;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    /**
     * Counts how often the navigation continuation and the listener ran, so each test can tell
     * skipped runs from delayed ones.
     */
    private final AtomicInteger ran = new AtomicInteger();
    private final InterstitialAdManager manager = new InterstitialAdManager();

    @Before @After public void reset() {
        AppPreferences.instance = null;
        AppPreferences.preferences = null;
        InterstitialAdManager.instance = null;
        // getValue creates a list that was not made yet, so every cached list is empty afterwards,
        // whether or not it had been used.
        for (kotlin.Lazy<List> l : List.of(LazyLists.fixedList, LazyLists.singleLists, LazyLists.defaultList, LazyLists.pairList, LazyLists.tripleList)) l.getValue().clear();
        LazyLists.billingClient = null;
        LazyLists.sourceFactory = null;
        BillingClient.setPurchasesForTest("inapp", Collections.emptyList());
    }

    private void navigate(Activity activity) {
        manager.maybeShowAd(activity, () -> { ran.incrementAndGet(); return Unit.INSTANCE; });
    }

    @Test public void everyThirdNavigationShowsLoadingThenGoesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        navigate(activity);
        navigate(activity);
        assertEquals(2, ran.get());
        // adCounter counts navigations since the last ad: two navigations let through give 2.
        assertEquals(2, manager.adCounter);
        navigate(activity);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(2, ran.get());
        // The third navigation resets the counter to 0 and holds the continuation back while the
        // dialog shows, so ran stays at 2.
        assertEquals(0, manager.adCounter);
        // After 800 ms of looper time, the dialog is gone and the held continuation has run once,
        // giving 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertFalse(loading.isShowing());
        assertEquals(3, ran.get());
    }

    @Test public void failedLoadAndAdFreeUserSkipTheAd() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener adds 10 so its runs stay apart from navigate's single increments in the
        // sum.
        manager.listener = () -> { ran.addAndGet(10); return Unit.INSTANCE; };
        navigate(activity);
        manager.loadAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.loadFailed);
        // Trace: navigate with counter 0 adds 1, and the failed load calls the listener, which
        // adds 10, giving 11.
        assertEquals(11, ran.get());
        // A counter of 2 makes the next navigation the third; with loadFailed set, no dialog
        // appears and the continuation runs directly: 12.
        manager.adCounter = 2;
        navigate(activity);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(12, ran.get());

        // A lifetime purchase is put into the billing test double so that SplashActivity's
        // purchase check marks the user ad-free.
        BillingClient.setPurchasesForTest("inapp", List.of(new Purchase("{\"productId\":\"printer_lifetime\",\"purchaseToken\":\"tok\"}", "")));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The purchase check finishes off the main thread. This polls up to 300 times with 10 ms
        // sleeps, about three seconds, draining the looper each time so posted results are
        // delivered.
        for (int i = 0; i < 300 && !AppPreferences.isAdFree(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(AppPreferences.isAdFree());
        // loadFailed is cleared so that only the ad-free state can explain the skipped dialog,
        // which leaves 13.
        manager.loadFailed = false;
        manager.adCounter = 2;
        navigate(splash);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(13, ran.get());
    }
}
