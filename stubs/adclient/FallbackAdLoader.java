// Stand-in for the Google Mobile Ads SDK's internal fallback loader, which hands loads to the loader it wraps.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

public final class FallbackAdLoader extends EmptyAdLoader {
    private final EmptyAdLoader delegate;

    public FallbackAdLoader(EmptyAdLoader delegate) {
        this.delegate = delegate;
    }

    @Override
    public void loadAd(AdRequest request) throws RemoteException {
        delegate.loadAd(request);
    }
}
