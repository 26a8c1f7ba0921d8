// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a crypto buffer, described by i.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public class DF {
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
}
