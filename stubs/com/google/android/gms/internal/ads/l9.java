// Stand-in for the Google Mobile Ads SDK's internal wrapper of an app's OnNativeAdLoadedListener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class l9 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public l9(NativeAd.OnNativeAdLoadedListener listener, int kind) {
        this.listener = listener;
    }
}
