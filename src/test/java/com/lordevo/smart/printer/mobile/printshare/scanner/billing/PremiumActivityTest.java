/*
 * Checks PremiumActivity's plan cards, its purchase attempt when nothing can be bought, and where
 * its policy link, close button and back press lead. Preferences, the ad manager and the LazyLists
 * billing state are static, so reset clears them before and after every test and sets an empty
 * in-app purchase list. open points AppPreferences at the app's own preference file and starts the
 * screen with the caller name in the fromAct extra. It then waits until LazyLists' default list
 * holds at least two entries before any test taps anything.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import app.lists.LazyLists;
import com.android.billingclient.api.BillingClient;
import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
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
import org.robolectric.shadows.ShadowToast;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    @Before @After public void reset() {
        AppPreferences.instance = null;
        AppPreferences.preferences = null;
        InterstitialAdManager.instance = null;
        // Each Lazy is forced and its list emptied rather than replaced, so code holding those
        // same lists sees them cleared.
        for (kotlin.Lazy<List> l : List.of(LazyLists.fixedList, LazyLists.singleLists, LazyLists.defaultList, LazyLists.pairList, LazyLists.tripleList)) l.getValue().clear();
        LazyLists.billingClient = null;
        LazyLists.sourceFactory = null;
        LazyLists.sourceCache = null;
        LazyLists.errorListener = null;
        BillingClient.setPurchasesForTest("inapp", Collections.emptyList());
    }

    private static PremiumActivity open(String from) throws InterruptedException {
        AppPreferences.preferences = RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getString(R.string.app_preference_name), 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumActivity.class).putExtra("fromAct", from);
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        // Up to 300 rounds of 10 ms, about three seconds. Idling between sleeps runs the
        // main-thread callbacks that background work posts.
        for (int i = 0; i < 300 && LazyLists.getDefaultList().size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return premium;
    }

    private static int background(PremiumActivity premium, int id) {
        // The shadow gives the drawable resource a card's background was made from, so selection
        // is read as plan_selected or plan_unselected.
        return shadowOf(premium.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test public void planChoiceSwapsCardsAndRadios() throws Exception {
        PremiumActivity premium = open("mainAct");
        // Each tap must check its own radio button, uncheck the other one and swap the two card
        // backgrounds.
        premium.findViewById(R.id.monthly_layout).performClick();
        assertTrue(((RadioButton) premium.findViewById(R.id.monthly_radio_btn)).isChecked());
        assertFalse(((RadioButton) premium.findViewById(R.id.lifetime_radio_btn)).isChecked());
        assertEquals(R.drawable.plan_selected, background(premium, R.id.monthly_layout));
        assertEquals(R.drawable.plan_unselected, background(premium, R.id.lifetime_layout));

        premium.findViewById(R.id.lifetime_layout).performClick();
        assertTrue(((RadioButton) premium.findViewById(R.id.lifetime_radio_btn)).isChecked());
        assertFalse(((RadioButton) premium.findViewById(R.id.monthly_radio_btn)).isChecked());
        assertEquals(R.drawable.plan_selected, background(premium, R.id.lifetime_layout));
        assertEquals(R.drawable.plan_unselected, background(premium, R.id.monthly_layout));
    }

    @Test public void continueOnEachPlanShowsWhyNothingIsBoughtAndStaysUnpaid() throws Exception {
        PremiumActivity premium = open("mainAct");
        String message = premium.getString(R.string.premium_unavailable);
        // Turned on for this test only and turned off again at its end.
        LazyLists.enabled = true;
        // With no plan tapped, continue is expected to try the lifetime product, as the
        // BillingHelper log line shows.
        premium.findViewById(R.id.continue_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> log = new ArrayList<>();
        ShadowLog.getLogsForTag("BillingHelper").forEach(l -> log.add(l.msg));
        assertTrue(log.toString(), log.contains("Initiating purchase for IN-APP product: printer_lifetime"));
        // The attempt must end with the premium_unavailable toast, no premium flag and an empty
        // pairList.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.isPremium());
        assertTrue(LazyLists.pairList.getValue().isEmpty());

        // The toast history is cleared so the next assertion sees only the toast from the monthly
        // attempt.
        ShadowToast.reset();
        premium.findViewById(R.id.monthly_layout).performClick();
        premium.findViewById(R.id.continue_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // The monthly attempt must leave sourceCache unset and the screen open.
        assertNull(LazyLists.sourceCache);
        assertFalse(AppPreferences.isPremium());
        assertFalse(premium.isFinishing());
        LazyLists.enabled = false;
    }

    @Test public void policyLinkAndCloseFollowWhereTheScreenCameFrom() throws Exception {
        PremiumActivity fromMain = open("mainAct");
        // The restore_title link must start an ACTION_VIEW intent to an https address.
        fromMain.findViewById(R.id.restore_title).performClick();
        Intent web = shadowOf(fromMain).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().startsWith("https://"));
        fromMain.findViewById(R.id.close_prm_btn).performClick();
        assertTrue(fromMain.isFinishing());
        // Opened from the main screen, close only finishes and starts nothing.
        assertNull(shadowOf(fromMain).getNextStartedActivity());

        PremiumActivity fromSplash = open("splashAct");
        // Opened from splash, a back press must start MainActivity and finish this screen.
        fromSplash.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(fromSplash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromSplash.isFinishing());
    }
}
