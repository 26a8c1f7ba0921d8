// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): an ad error, message x with code y.
package com.google.android.gms.internal.ads;

public class Ic {
    public final String x;
    public final int y;

    public Ic(String x, int y) {
        this.x = x;
        this.y = y;
    }
}
