// Stand-in for the Google Mobile Ads SDK's internal ad-loader interface; this base loads nothing (used when building fails).
package adclient;

import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

public class EmptyAdLoader {
    public void loadAd(AdRequest request) throws RemoteException {
    }
}
