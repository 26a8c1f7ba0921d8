// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a media codec adapter.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface WH {
    int a();

    void b(int index, long timestamp);

    void c(int scalingMode);

    void d();

    ByteBuffer e(int index);

    MediaFormat f();

    void g(int index, DF cryptoBuffer, long presentationTimeUs);

    int h(MediaCodec.BufferInfo info);

    void i();

    void j(int index);

    boolean k(TD format);

    void l(Surface surface);

    void m();

    void n(Bundle parameters);

    void o(int index, int size, long presentationTimeUs, int flags);

    ByteBuffer C(int index);
}
