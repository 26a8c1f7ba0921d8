/*
 * Adapts one MediaCodec to the WH interface, with most methods forwarding to a single codec call.
 * h repeats its non-blocking dequeue until the result is something other than
 * INFO_OUTPUT_BUFFERS_CHANGED. The constructor and m bracket the codec's life: when lr.a is at
 * least 35 and a UH is given, its a is called with the codec at construction and its c just before
 * release. m stops the codec first only when lr.a lies from 30 to 32, and it always releases the
 * codec, even if stop throws.
 */
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

public final class lI implements WH {
    public final UH b;
    public final MediaCodec a;

    @Override
    public final void c(int i) {
        a.setVideoScalingMode(i);
    }

    @Override
    public final MediaFormat f() {
        return a.getOutputFormat();
    }

    @Override
    public final ByteBuffer e(int i) {
        return a.getInputBuffer(i);
    }

    @Override
    public final ByteBuffer C(int i) {
        return a.getOutputBuffer(i);
    }

    @Override
    public final int a() {
        // A zero timeout makes this return at once, with INFO_TRY_AGAIN_LATER (-1) when no input
        // buffer is free.
        return a.dequeueInputBuffer(0L);
    }

    @Override
    public final void o(int index, int size, long presentationTimeUs, int flags) {
        // The data always starts at offset 0 of the input buffer.
        a.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public final int h(MediaCodec.BufferInfo bufferInfo) {
        int c;
        // Only INFO_OUTPUT_BUFFERS_CHANGED is consumed here. Buffer indices, INFO_TRY_AGAIN_LATER
        // and INFO_OUTPUT_FORMAT_CHANGED reach the caller unchanged.
        do {
            c = a.dequeueOutputBuffer(bufferInfo, 0L);
        } while (c == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        return c;
    }

    @Override
    public final void d() {
        a.detachOutputSurface();
    }

    @Override
    public final void b(int index, long timestamp) {
        // The long overload renders the buffer to the output surface at this timestamp and returns
        // it to the codec.
        a.releaseOutputBuffer(index, timestamp);
    }

    @Override
    public final void j(int i) {
        // Passing false returns the buffer to the codec without rendering it.
        a.releaseOutputBuffer(i, false);
    }

    @Override
    public final void g(int index, DF cryptoBuffer, long presentationTimeUs) {
        // cryptoBuffer.i fills the CryptoInfo slot of queueSecureInputBuffer. The offset and flags
        // are both 0.
        a.queueSecureInputBuffer(index, 0,
                cryptoBuffer.i, presentationTimeUs, 0);
    }

    @Override
    public final void l(Surface surface) {
        a.setOutputSurface(surface);
    }

    @Override
    public final void n(Bundle config) {
        a.setParameters(config);
    }

    @Override
    public final void i() {
        a.flush();
    }

    @Override
    public final void m() {
        UH codecCallback = this.b;
        MediaCodec mediaCodec = this.a;
        // The finally block ensures release still runs when stop throws. stop itself runs only
        // when lr.a is 30, 31 or 32.
        try {
            if (lr.a >= 30 && lr.a < 33) {
                mediaCodec.stop();
            }
        } finally {
            // This uses the same test as the constructor's b.a call, so c is called before the
            // codec is released.
            if (lr.a >= 35 && codecCallback != null) {
                codecCallback.c(mediaCodec);
            }

            mediaCodec.release();
        }
    }

    @Override
    public final boolean k(TD format) {
        // Returns false for every format, including null.
        return false;
    }

    public lI(MediaCodec codec, UH codecCallback) {
        this.a = codec;
        this.b = codecCallback;

        // This matches the test in m, which later calls b.c before release.
        if (lr.a >= 35 && codecCallback != null) {
            codecCallback.a(codec);
        }
    }
}
