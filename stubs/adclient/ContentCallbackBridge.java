// Stand-in for a Google Mobile Ads SDK internal (hands the remote ad's events to a content callback, made-up name; play-services-ads is not served here).
package adclient;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class ContentCallbackBridge {
    public final FullScreenContentCallback callback;

    public ContentCallbackBridge(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
