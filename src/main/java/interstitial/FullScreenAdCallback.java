/*
 * Reacts to the end of a shown interstitial. Dismissal and show failure both drop the manager's ad
 * and invoke the caller's onFinished. Only dismissal also counts the ad as shown and asks for the
 * next one with the same activity.
 */
package interstitial;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;
import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final InterstitialAdManager owner;
    public final Function0 onFinished;

    public FullScreenAdCallback(InterstitialAdManager interstitialAdManager, Function0 function0, Activity activity) {
        this.owner = interstitialAdManager;
        this.onFinished = function0;
        this.activity = activity;
    }

    @Override // FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        this.owner.interstitialAd = null;
        this.onFinished.invoke();
        Log.d("ADMOB", "AD Dismissed");
        // shownCount is compared with setNumberOfAds in loadAd and maybeShowAd. With the default
        // of 2, the loadAd call below returns without a request after the second dismissal.
        this.owner.shownCount++;
        this.owner.loadAd(this.activity);
        Log.d("ADMOB", "noOfAds: " + this.owner.shownCount);
    }

    @Override // FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        this.owner.interstitialAd = null;
        this.onFinished.invoke();
        Log.d("ADMOB", "Failed to load because: " + error.getMessage());
    }

    @Override // FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
        this.owner.getClass();
    }
}
