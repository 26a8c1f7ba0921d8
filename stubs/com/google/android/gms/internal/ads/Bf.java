// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): provides the app configuration.
package com.google.android.gms.internal.ads;

public interface Bf extends yF {
}
