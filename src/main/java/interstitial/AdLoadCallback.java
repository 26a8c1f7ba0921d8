package interstitial;

import adload.FullScreenAd;
import adload.FullScreenAdLoadCallback;

import adrequest.RequestListener;

import adsdk.AdFailure;

import android.util.Log;

public final class AdLoadCallback extends FullScreenAdLoadCallback {
    public final InterstitialAdManager owner;

    public AdLoadCallback(InterstitialAdManager owner) {
        this.owner = owner;
    }

    /**
     * Clears any earlier ad and sets loadFailed, which maybeShowAd checks before showing. The
     * listener is still notified.
     */
    @Override // FullScreenAdLoadCallback
    public final void onFailedToLoad(AdFailure failure) {
        this.owner.interstitialAd = null;
        Log.d("ADMOB", "Failed to load because: " + (String) failure.message);
        this.owner.loadFailed = true;
        RequestListener listener = this.owner.listener;
        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * The ad arrives as Object and must be a FullScreenAd. It is stored for showAd, and then the
     * listener is told.
     */
    @Override // FullScreenAdLoadCallback
    public final void onLoaded(Object obj) {
        FullScreenAd loadedAd = (FullScreenAd) obj;
        this.owner.interstitialAd = loadedAd;
        Log.d("ADMOB", "AD Loaded");
        RequestListener listener = this.owner.listener;
        if (listener != null) {
            listener.onChanged();
        }
    }
}
