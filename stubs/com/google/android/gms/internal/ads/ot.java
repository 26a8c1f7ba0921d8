// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): an ad error event with its details, ids and kind.
package com.google.android.gms.internal.ads;

public class ot {
    public final zc details;
    public final String first;
    public final String second;
    public final int kind;
    public final boolean flag;

    public ot(zc details, String first, String second, int kind, boolean flag) {
        this.details = details;
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }
}
