// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): dispatches ad events.
package com.google.android.gms.internal.ads;

public interface Ai {
    void t1(Object event);
}
