// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a collaborator of the ad loader.
package com.google.android.gms.internal.ads;

public interface og {
}
