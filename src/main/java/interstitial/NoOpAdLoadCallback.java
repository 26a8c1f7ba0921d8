package interstitial;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Load failures are ignored, and nothing else in AdListener is overridden.
 */
public final class NoOpAdLoadCallback extends AdListener {
    @Override // AdListener
    public final void onAdFailedToLoad(LoadAdError failure) {
    }
}
