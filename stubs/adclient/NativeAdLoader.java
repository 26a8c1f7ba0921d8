// Stand-in for the Google Mobile Ads SDK's internal loader builder (forNativeAd / withAdListener / build of AdLoader.Builder):
// the built loader loads through the stand-in com.google.android.gms.ads.AdLoader.
package adclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.l9;

public final class NativeAdLoader {
    private final Context context;
    private final String adUnitId;
    private l9 nativeListener;
    private AdListenerAdapter adListener;

    NativeAdLoader(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void addNativeAdListener(l9 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void setAdListener(AdListenerAdapter listener) throws RemoteException {
        adListener = listener;
    }

    public EmptyAdLoader build() throws RemoteException {
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        if (nativeListener != null) builder.forNativeAd(nativeListener.listener);
        if (adListener != null) builder.withAdListener(adListener.listener);
        AdLoader loader = builder.build();
        return new EmptyAdLoader() {
            @Override
            public void loadAd(AdRequest request) {
                loader.loadAd(request);
            }
        };
    }
}
