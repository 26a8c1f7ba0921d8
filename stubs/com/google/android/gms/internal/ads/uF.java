// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a provider of a value.
package com.google.android.gms.internal.ads;

public interface uF {
    Object h();
}
