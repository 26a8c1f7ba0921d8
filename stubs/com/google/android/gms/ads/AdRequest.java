// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a request carries nothing; no ad server answers it.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
