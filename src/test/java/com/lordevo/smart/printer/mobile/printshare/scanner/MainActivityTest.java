package com.lordevo.smart.printer.mobile.printshare.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import androidx.fragment.app.Fragment;
import app.media.AppUtilsKt;
import app.media.DocumentUtils;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.billing.PremiumActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.home.HomeFragment;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.scan.ScannedFragment;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.settings.SettingsFragment;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import app.lists.LazyLists;
import interstitial.InterstitialAdManager;
import prefs.AppPreferences;
import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before public void reset() {
        AppUtilsKt.networkConnected.setValue(Boolean.FALSE);
        AppUtilsKt.notificationPermissionRequest.setValue(Boolean.FALSE);
        AppUtilsKt.showNotificationDeniedToast = true;
        InterstitialAdManager.instance = null;
        DocumentUtils.printerConnected = false;
        DocumentUtils.printerName = "";
        DocumentUtils.networkAvailable.setValue(null);
        DocumentUtils.sourcePath = null;
        DocumentUtils.pdfUri = null;
    }

    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @After public void close() {
        for (ActivityController<MainActivity> c : opened) c.pause().stop().destroy();
    }

    private MainActivity open() {
        return open(null);
    }

    private MainActivity open(Bundle saved) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
        opened.add(saved == null ? c.setup() : c.setup(saved));
        main = c.get();
        return main;
    }

    private Fragment tab() {
        return main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void bottomBarSwitchesTabsAndHidesScanOnSettings() {
        open();
        View scan = main.findViewById(R.id.scan_document_button);
        assertTrue(tab() instanceof HomeFragment);
        tap(R.id.navigation_scanned);
        assertTrue(tab() instanceof ScannedFragment);
        assertEquals(View.VISIBLE, scan.getVisibility());
        tap(R.id.navigation_settings);
        assertTrue(tab() instanceof SettingsFragment);
        assertEquals(View.GONE, scan.getVisibility());
        tap(R.id.navigation_home);
        assertTrue(tab() instanceof HomeFragment);
        assertEquals(View.VISIBLE, scan.getVisibility());
    }

    @Test public void backGoesHomeThenAsksBeforeExiting() {
        open();
        tap(R.id.navigation_settings);
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab() instanceof HomeFragment);
        assertNull(ShadowDialog.getLatestDialog());

        main.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.exit_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        SecurityManager before = System.getSecurityManager();
        int[] status = {-1};
        try {
            System.setSecurityManager(new SecurityManager() {
                @Override public void checkPermission(Permission perm) { }
                @Override public void checkExit(int code) {
                    status[0] = code;
                    throw new SecurityException("exit");
                }
            });
        } catch (UnsupportedOperationException e) {
            return; // a JDK without a settable security manager: the exit itself cannot be caught here
        }
        try {
            exit.findViewById(R.id.exit_confirm).performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(0, status[0]);
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test public void premiumBadgeOpensPremiumScreen() {
        open();
        tap(R.id.premium_animation);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mainAct", next.getStringExtra("fromAct"));
    }

    @Test public void nativeAdFrameOnlyWhenOnlineAndAnsweredNoFillLeavesItEmpty() {
        FrameLayout frame = open().findViewById(R.id.native_ad_frame);
        assertEquals(View.GONE, frame.getVisibility());
        AppUtilsKt.networkConnected.setValue(Boolean.TRUE);
        frame = open().findViewById(R.id.native_ad_frame);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(0, frame.getChildCount());
    }

    @Test public void premiumBoughtHidesAdFrameAndBadge() throws Exception {
        BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS,
                List.of(new Purchase("{\"productId\":\"ads_free_monthly\",\"purchaseToken\":\"t\"}", "")));
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            for (int i = 0; i < 500 && !AppPreferences.isPremium(); i++) { // the app reads the purchases at start, partly on background threads
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(10);
            }
            splash.pause().stop().destroy();
        } finally {
            BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS, List.of());
        }
        AppUtilsKt.networkConnected.setValue(Boolean.TRUE);
        try {
            open();
            assertEquals(View.GONE, main.findViewById(R.id.native_ad_frame).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.premium_animation).getVisibility());
        } finally { // the purchase stays with this test: later ones start unpaid
            LazyLists.tripleList.getValue().clear();
            AppPreferences.preferences = null;
        }
    }

    @Test public void printerStateSurvivesRecreation() {
        open();
        DocumentUtils.printerConnected = true;
        DocumentUtils.printerName = "Office printer";
        DocumentUtils.sourcePath = "ipp://office.local";
        DocumentUtils.networkAvailable.setValue(Boolean.TRUE);
        Bundle saved = new Bundle();
        opened.get(0).saveInstanceState(saved);
        reset();
        open(saved);
        assertTrue(DocumentUtils.printerConnected);
        assertEquals("Office printer", DocumentUtils.printerName);
        assertEquals(Boolean.TRUE, DocumentUtils.networkAvailable.getValue());
    }

    @Test public void notificationPromptAndDenialToast() {
        open();
        AppUtilsKt.notificationPermissionRequest.setValue(Boolean.TRUE);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(104, asked.requestCode);
        assertEquals("android.permission.POST_NOTIFICATIONS", asked.requestedPermissions[0]);
        assertEquals(Boolean.FALSE, AppUtilsKt.notificationPermissionRequest.getValue());

        main.onRequestPermissionsResult(104, asked.requestedPermissions, new int[] {-1});
        assertEquals(main.getString(2131951958), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        main.onRequestPermissionsResult(104, asked.requestedPermissions, new int[] {-1});
        assertNull(ShadowToast.getLatestToast());
    }

    @Test public void aTwoPageScanSavesBothAndOpensAResultScreenForEachPage() throws Exception {
        open();
        tap(R.id.scan_document_button); // the first tap counts towards the interstitial and goes on
        ShadowActivity.IntentSenderRequest first = shadowOf(main).getLastIntentSenderRequest();
        assertNotNull("the scanner's picker was not launched", first);
        tap(R.id.scan_document_button); // the second shows the interstitial (answered no fill), then goes on
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        ShadowActivity.IntentSenderRequest request = shadowOf(main).getLastIntentSenderRequest();
        assertTrue(request != first);
        Intent pick = shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri[] pages = new Uri[2];
        android.content.ClipData clip = null;
        for (int i = 0; i < 2; i++) {
            File picture = new File(main.getCacheDir(), "page" + (i + 1) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(8 + i, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            pages[i] = Uri.fromFile(picture);
            if (clip == null) clip = android.content.ClipData.newRawUri("", pages[i]); else clip.addItem(new android.content.ClipData.Item(pages[i]));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(main).callOnActivityResult(request.requestCode, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();

        File[] saved = new File(main.getFilesDir(), "smart_printer").listFiles();
        assertEquals(2, saved.length);
        assertTrue(saved[0].getName().matches("smart_image_\\d+\\.jpg"));
        // one result screen a page, each showing its own page
        List<ActivityController<ResultActivity>> screens = new ArrayList<>();
        for (int i = 1; i >= 0; i--) { // the last started first
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
            screens.add(0, Robolectric.buildActivity(ResultActivity.class, next).setup());
        }
        for (int i = 0; i < 2; i++) {
            ImageView shown = screens.get(i).get().findViewById(R.id.result_image);
            String loaded = String.valueOf(new DrawableImageViewTarget(shown).getRequest());
            assertTrue(loaded, loaded.contains("model=" + pages[i] + ","));
        }
        for (ActivityController<ResultActivity> screen : screens) screen.pause().stop().destroy();
    }
}
