/*
 * Coroutine body that opens a content URI and returns its available byte count divided by 1048576
 * as a boxed Double. invoke builds a copy bound to the given continuation through create and runs
 * invokeSuspend on it. invokeSuspend has no suspension point, so it finishes within that single
 * call on the calling thread. A missing file or I/O failure is printed and leaves the result at
 * 0.0.
 */
package app.media;

import kotlinx.coroutines.CoroutineScope;

import android.content.ContentResolver;
import android.net.Uri;

import kotlin.Unit;

import java.io.FileNotFoundException;

import java.io.IOException;
import java.io.InputStream;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function2;

// Suspend block that reports the available bytes of a content stream in megabytes.
public final class StreamSizeCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentResolver resolver;
    public final Uri uri;

    public StreamSizeCalculator(ContentResolver contentResolver, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StreamSizeCalculator) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StreamSizeCalculator(this.resolver, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Called through invoke the argument is Unit, so this passes; a failure result would be
        // rethrown here.
        ResultKt.throwOnFailure(obj);
        long available = 0L;
        try {
            InputStream inputStream = this.resolver.openInputStream(this.uri);
            if (inputStream != null) {
                try {
                    // available() counts bytes readable without blocking, which a stream may
                    // report below the full content size.
                    available = inputStream.available();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(inputStream, th);
                        throw th2;
                    }
                }
                CloseableKt.closeFinally(inputStream, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Example: 3145728 bytes gives 3.0, since 1048576 is 1024 times 1024.
        return new Double(available / 1048576.0d);
    }
}
