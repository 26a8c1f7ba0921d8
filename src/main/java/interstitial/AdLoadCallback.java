/*
 * Receives the outcome of one interstitial load request and writes it back into the owning
 * manager: the loaded ad or null, and on failure the loadFailed flag. In both cases the manager's
 * optional listener is invoked, so a waiting caller hears back once per result.
 */
package interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.functions.Function0;

import android.util.Log;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager owner;

    public AdLoadCallback(InterstitialAdManager owner) {
        this.owner = owner;
    }

    @Override // InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError failure) {
        this.owner.interstitialAd = null;
        Log.d("ADMOB", "Failed to load because: " + failure.getMessage());
        // While this flag is true, maybeShowAd takes its no-ad path and finishes immediately.
        this.owner.loadFailed = true;
        Function0 listener = this.owner.listener;
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * The ad is stored for showAd, and then the listener is told.
     */
    @Override // InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd loadedAd) {
        this.owner.interstitialAd = loadedAd;
        Log.d("ADMOB", "AD Loaded");
        Function0 listener = this.owner.listener;
        if (listener != null) {
            listener.invoke();
        }
    }
}
