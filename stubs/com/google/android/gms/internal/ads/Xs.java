// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): an ad configuration: error l and ids j, k.
package com.google.android.gms.internal.ads;

public class Xs {
    public Ic l;
    public String j;
    public String k;
}
