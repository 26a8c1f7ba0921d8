// Stand-in for the Google Mobile Ads SDK's internal part of AdLoader.Builder(Context, String): makes the native loader for an ad unit.
package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.Ia;

public final class AdLoaderBuilder {
    private final String adUnitId;

    public AdLoaderBuilder(AdClientFactory factory, Context context, String adUnitId, Ia adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean unused) {
        return new NativeAdLoader(context, adUnitId);
    }
}
