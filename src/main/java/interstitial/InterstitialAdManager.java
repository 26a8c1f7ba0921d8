/*
 * Gates, loads and shows interstitial ads, with limits read from shared preferences. loadAd
 * requests one ad unless the app is ad-free, isShowAd is off or shownCount has reached
 * setNumberOfAds; AdLoadCallback stores the result in interstitialAd. maybeShowAd applies the same
 * checks plus loadFailed and shows on every setAdCounter-th call. When it shows, it opens a
 * full-screen loading dialog and posts a TaskRunnable that closes the dialog 800 ms later and
 * calls showAd. showAd hands over to FullScreenAdCallback, which clears the ad, counts it and
 * loads the next one.
 */
package interstitial;

import adclient.ContentCallbackBridge;
import adclient.RemoteAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adlog.AdLog;

import prefs.AppPreferences;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.Z9;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import support.ContextInstances;

public final class InterstitialAdManager {

    public static InterstitialAdManager instance;
    /**
     * Holds the ad that is ready to show, or null. AdLoadCallback sets it, and it is cleared
     * whenever an ad is dismissed, fails or is missing at show time.
     */
    public InterstitialAd interstitialAd;
    public boolean loadFailed;
    /**
     * Counts ads the user has dismissed; FullScreenAdCallback raises it. When it equals
     * setNumberOfAds, both loading and showing stop.
     */
    public int shownCount;
    /**
     * Counts calls skipped since the last shown ad. maybeShowAd shows an ad when this equals
     * setAdCounter and then resets it to 0.
     */
    public int adCounter;
    public Function0 listener;
    /**
     * Full-screen loading overlay shown during the delay before showAd; null when none is open.
     */
    public Dialog loadingDialog;

    // adCounter and shownCount under the names the Kotlin screens use (status and mode, attempts).
    public int getStatus() { return adCounter; }
    public void setStatus(int value) { adCounter = value; }
    public int getMode() { return adCounter; }
    public void setMode(int value) { adCounter = value; }
    public int getAttempts() { return shownCount; }
    public void setAttempts(int value) { shownCount = value; }

    /**
     * AdAppPreferences.preferences must already be set, as maybeShowAd ensures, or the null check
     * throws. The paths that decline to request still call the listener, so whoever waits on it is
     * not left hanging.
     */
    public final void loadAd(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNull(ContextInstances.get(context));
        Intrinsics.checkNotNull(ContextInstances.get(context));
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        int maxAds = sharedPreferences.getInt("setNumberOfAds", 2);
        boolean adFree = AppPreferences.isAdFree();
        if (adFree) {
            Log.d("ADMOB", "Interstitial Ad Counter reached, didn't sent req.");
            if (listener != null) listener.invoke();
            return;
        }
        SharedPreferences sharedPreferences2 = AppPreferences.preferences;
        Intrinsics.checkNotNull(sharedPreferences2);
        // Example: with setNumberOfAds unset the limit is 2, so after two dismissed ads shownCount
        // is 2 and no request is sent.
        if (!sharedPreferences2.getBoolean("isShowAd", true) || this.shownCount == maxAds) {
            Log.d("ADMOB", "Interstitial Ad Counter reached, didn't sent req.");
            if (listener != null) listener.invoke();
            return;
        }
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        Log.d("ADMOB", "AD Request Gone");
        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_unit_id), adRequest, new AdLoadCallback(this));
    }

    /**
     * Shows the stored ad and attaches a FullScreenAdCallback so that adFinished runs when the ad
     * closes. With no ad ready, it closes any loading dialog and calls adFinished at once, so the
     * caller continues without an ad.
     */
    public final void showAd(Activity activity, Function0 adFinished) {
        if (this.interstitialAd != null) {
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                ad.show(activity);
            }
            InterstitialAd currentAd = this.interstitialAd;
            Intrinsics.checkNotNull(currentAd);
            FullScreenAdCallback fullScreenAdCallback = new FullScreenAdCallback(this, adFinished, activity);
            Z9 adImpl = (Z9) currentAd;
            // The callback is attached through the remote object taken from the cast ad. A
            // RemoteException is logged, and the callback is then not attached.
            try {
                RemoteAd remoteAd = adImpl.c;
                if (remoteAd != null) {
                    remoteAd.setContentCallback(new ContentCallbackBridge(fullScreenAdCallback));
                }
            } catch (RemoteException e2) {
                AdLog.logError("#007 Could not call remote method.", e2);
            }
        } else {
            this.interstitialAd = null;
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
                this.loadingDialog = null;
            }
            adFinished.invoke();
        }
    }

    /**
     * adFinished is how the caller resumes. Each path that shows nothing calls it directly, and
     * the showing path hands it to showAd.
     */
    public final void maybeShowAd(Activity activity, Function0 adFinished) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Creates the preferences on first use, so this method can run before anything else has
        // set them up; loadAd relies on them being present.
        if (AppPreferences.instance == null || AppPreferences.preferences == null) {
            AppPreferences preferences = new AppPreferences(17);
            if (AppPreferences.preferences == null) {
                AppPreferences.preferences = activity.getSharedPreferences(activity.getString(2131951667), 0);
            }
            AppPreferences.instance = preferences;
        }
        Intrinsics.checkNotNull(AppPreferences.instance);
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        int maxAds = sharedPreferences.getInt("setNumberOfAds", 2);
        boolean adFree = AppPreferences.isAdFree();
        if (adFree) {
            Log.d("ADMOB", "Interstitial Ad Counter reached or set false from FB");
            Log.d("ADMOB", this.shownCount + "=" + maxAds);
            adFinished.invoke();
            return;
        }
        SharedPreferences sharedPreferences2 = AppPreferences.preferences;
        Intrinsics.checkNotNull(sharedPreferences2);
        // Unlike loadAd, this path also requires that no load has failed.
        if (sharedPreferences2.getBoolean("isShowAd", true) && this.shownCount != maxAds && !this.loadFailed) {
            SharedPreferences sharedPreferences3 = AppPreferences.preferences;
            Intrinsics.checkNotNull(sharedPreferences3);
            int adInterval = sharedPreferences3.getInt("setAdCounter", 2);
            int count = this.adCounter;
            // Only every adInterval-th call shows an ad; the others finish right away.
            if (count == adInterval) {
                // Example: with setAdCounter unset the interval is 2, so successive calls see the
                // counter at 0, 1, then 2. The first two finish immediately, and the third resets
                // the counter to 0 and shows an ad.
                this.adCounter = 0;
                if (this.loadingDialog == null) {
                    try {
                        Dialog newDialog = new Dialog(activity);
                        this.loadingDialog = newDialog;
                        try {
                            Window window = newDialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                        } catch (Exception ignored) {
                        }
                        Dialog dialog = this.loadingDialog;
                        if (dialog != null) {
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        }
                        Dialog dialog2 = this.loadingDialog;
                        if (dialog2 != null) {
                            dialog2.setContentView(R.layout.dialog_ad_loading);
                        }
                        try {
                            Dialog dialog3 = this.loadingDialog;
                            Intrinsics.checkNotNull(dialog3);
                            Window window2 = dialog3.getWindow();
                            Intrinsics.checkNotNull(window2);
                            window2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        } catch (Exception ignored) {
                        }
                        Dialog dialog4 = this.loadingDialog;
                        Intrinsics.checkNotNull(dialog4);
                        // The dialog is non-cancelable and ignores outside touches, so the user
                        // cannot dismiss the overlay. Only the delayed task or showAd closes it.
                        dialog4.setCancelable(false);
                        Dialog dialog5 = this.loadingDialog;
                        Intrinsics.checkNotNull(dialog5);
                        dialog5.setCanceledOnTouchOutside(false);
                        Dialog dialog6 = this.loadingDialog;
                        Intrinsics.checkNotNull(dialog6);
                        dialog6.show();
                    } catch (Exception ignored) {
                    }
                }
                // Posted outside the dialog's try block, so showAd still runs on the main thread
                // 800 ms later even when building the dialog threw.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new TaskRunnable(this, activity, adFinished, 0), 800);
            } else {
                this.adCounter = count + 1;
                adFinished.invoke();
            }
            Log.d("ADMOB", "adCount: " + this.adCounter);
            return;
        }
        Log.d("ADMOB", "Interstitial Ad Counter reached or set false from FB");
        Log.d("ADMOB", this.shownCount + "=" + maxAds);
        adFinished.invoke();
    }
}
