package interstitial;

import adsdk.AdFailure;
import adsdk.LoadCallback;

/**
 * Load failures are ignored, and nothing else in LoadCallback is overridden.
 */
public final class NoOpAdLoadCallback extends LoadCallback {
    @Override // LoadCallback
    public final void onFailedToLoad(AdFailure failure) {
    }
}
