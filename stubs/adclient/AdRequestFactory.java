// Stand-in for the Google Mobile Ads SDK's internal request parcel factory: gives the stand-in AdRequest.
package adclient;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {
    public static AdRequest createAdRequest(Context context, AdRequestConfig config) {
        return new AdRequest.Builder().build();
    }
}
