// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): the events to pass on (x) and where to (y).
package com.google.android.gms.internal.ads;

public class SG {
    public final java.util.HashSet x = new java.util.HashSet();
    public Object y;
}
