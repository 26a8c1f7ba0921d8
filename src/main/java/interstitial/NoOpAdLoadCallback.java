package interstitial;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Load failures are ignored, and nothing else in LoadCallback is overridden.
 */
public final class NoOpAdLoadCallback extends AdListener {
    @Override // LoadCallback
    public final void onAdFailedToLoad(LoadAdError failure) {
    }
}
