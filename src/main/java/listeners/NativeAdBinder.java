/*
 * When an ad arrives, the activity's state is checked first. If the activity is still alive, the
 * native_ad_view layout is filled from the ad and put into the frame, replacing whatever the frame
 * held before.
 */
package listeners;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import interstitial.InterstitialAdManager;

/** Native ad listener; kind 1: shows a loaded ad in the main screen's ad frame. */
public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;
    public final View frame;

    public NativeAdBinder(MainActivity activity, InterstitialAdManager manager, View frame, int kind) {
        this.activity = activity;
        this.frame = frame;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // An ad that arrives for a closing activity is destroyed rather than shown, which releases
        // its resources.
        if (activity.isDestroyed() || activity.isFinishing()) {
            ad.destroy();
            return;
        }
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_view, null, false);
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(ad.getHeadline());
        // Each asset view is filled and then registered with the NativeAdView, so the SDK knows
        // which view shows which asset.
        adView.setHeadlineView(headline);
        TextView body = adView.findViewById(R.id.ad_body);
        body.setText(ad.getBody());
        adView.setBodyView(body);
        Button action = adView.findViewById(R.id.ad_call_to_action);
        action.setText(ad.getCallToAction());
        adView.setCallToActionView(action);
        // setNativeAd comes after all asset views are registered, as the SDK requires.
        adView.setNativeAd(ad);
        ((FrameLayout) frame).removeAllViews();
        ((FrameLayout) frame).addView(adView);
    }
}
