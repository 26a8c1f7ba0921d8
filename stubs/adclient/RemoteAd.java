// Stand-in for a Google Mobile Ads SDK internal (the remote side of a full-screen ad, made-up name; play-services-ads is not served here).
package adclient;

import android.os.RemoteException;

public interface RemoteAd {
    void setContentCallback(ContentCallbackBridge callback) throws RemoteException;
}
