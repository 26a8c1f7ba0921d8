/*
 * Coroutine body that hands a bitmap to Glide for display in the result activity's result image.
 * invoke builds a fresh copy through create and runs it at once with Unit. invokeSuspend finishes
 * in one step with no suspension point. If the activity's binding or its image view is already
 * null, nothing is loaded and null is returned.
 */
package app.printing;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import kotlin.ResultKt;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import app.binding.ResultBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the result bitmap into the result image.
 */
public final class LoadResultImageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultActivity resultActivity;
    public final Bitmap bitmap;

    public LoadResultImageJob(ResultActivity resultActivity, Bitmap bitmap, Continuation completion) {
        super(2, completion);
        this.resultActivity = resultActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        BaseLocalizedActivity activity = this.resultActivity;
        // binding becomes null in onDestroy, so a job that runs after that skips the load.
        ResultBinding resultBinding = (ResultBinding) activity.binding;
        if (resultBinding != null) {
            ImageView resultImage = resultBinding.resultImage;
            if (resultImage != null) {
                RequestManager requestManager = Glide.with(activity);
                RequestBuilder request = requestManager.asBitmap()
                        .load(this.bitmap);
                // With DiskCacheStrategy.NONE, the in-memory bitmap is not written to Glide's disk
                // cache.
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.NONE;
                // Loaded at 800x800 into the result image
                BaseRequestOptions options = request.apply(new RequestOptions().diskCacheStrategy(cacheStrategy)).override(800, 800);
                // into() returns the view target, which becomes the coroutine's result; Glide
                // requires this call on the main thread.
                return ((RequestBuilder) options.fitCenter()).into(resultImage);
            }
        }

        return null;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Makes a new instance with the same activity and bitmap, bound to the given continuation.
        return new LoadResultImageJob(this.resultActivity, this.bitmap, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadResultImageJob) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
