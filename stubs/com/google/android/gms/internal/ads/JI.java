// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a listener of media playback events.
package com.google.android.gms.internal.ads;

public interface JI {
}
