// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): told when a codec starts (a) and before it is released (c).
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public interface UH {
    void a(MediaCodec codec);

    void c(MediaCodec codec);
}
