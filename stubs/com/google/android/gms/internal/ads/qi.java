// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): an ad event of the given kind.
package com.google.android.gms.internal.ads;

public class qi {
    public final int kind;

    public qi(int kind) {
        this.kind = kind;
    }
}
