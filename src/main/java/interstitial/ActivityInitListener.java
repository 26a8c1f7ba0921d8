/*
 * Waits for ad SDK initialization to complete, then starts the first interstitial load for the
 * activity it was built with by calling the owning manager's loadAd.
 */
package interstitial;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import android.app.Activity;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityInitListener implements OnInitializationCompleteListener {
    public final Activity activity;
    public final InterstitialAdManager owner;

    public ActivityInitListener(InterstitialAdManager interstitialAdManager, Activity activity) {
        this.owner = interstitialAdManager;
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Log.d("ADMOB", ": initialized!");
        // loadAd may skip the request and only invoke the manager's listener when ads are turned
        // off or the show limit is reached.
        this.owner.loadAd(activity);
    }
}
