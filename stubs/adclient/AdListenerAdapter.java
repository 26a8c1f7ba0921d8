// Stand-in for the Google Mobile Ads SDK's internal wrapper of an app's AdListener.
package adclient;

import com.google.android.gms.ads.AdListener;

public final class AdListenerAdapter {
    final AdListener listener;

    public AdListenerAdapter(AdListener listener) {
        this.listener = listener;
    }
}
