// Stand-in for the Google Mobile Ads SDK's internal HDMI audio-plug state (1 unplugged, 2 plugged).
package com.google.android.gms.internal.ads;

public final class cz {
    public static int d;
}
