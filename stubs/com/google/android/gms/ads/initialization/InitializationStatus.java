// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): there are no adapters to report on.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
