// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): provides the context.
package com.google.android.gms.internal.ads;

public interface tf extends yF {
}
