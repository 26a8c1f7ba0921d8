package app.printing;

import O1.v_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.permission.ResultsKt;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.databinding.ActivityResultBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the result bitmap into the result image.
 */
public final class LoadResultImageJob extends SuspendLambda implements Function2 {
    public final ResultActivity resultActivity;
    public final Bitmap bitmap;

    public LoadResultImageJob(ResultActivity resultActivity, Bitmap bitmap, Continuation completion) {
        // Arity 2: a CoroutineScope and a Continuation.
        super(2, completion);
        this.resultActivity = resultActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultsKt.throwOnFailure(result);
        BaseLocalizedActivity activity = this.resultActivity;
        ActivityResultBinding resultBinding = (ActivityResultBinding) activity.binding;
        // A null binding or image view, for example after onDestroy, loads nothing and returns
        // null.
        if (resultBinding != null) {
            ImageView resultImage = resultBinding.resultImage;
            if (resultImage != null) {
                com.bumptech.glide.k_2 requestManager = com.bumptech.glide.b_2.b(activity).c(activity);
                Context context = requestManager.y;
                com.bumptech.glide.b_2 glide = requestManager.x;
                // The request is typed to Bitmap and takes this.bitmap as its model, so no URL or
                // file is read here.
                com.bumptech.glide.i request = new com.bumptech.glide.i(glide, requestManager, Bitmap.class, context).b(com.bumptech.glide.k_2.M)
                        .E(this.bitmap);
                H1.m_2 cacheStrategy = H1.m_2.c;
                // Loaded at 800x800 into the result image
                X1.a_2 options = (com.bumptech.glide.i) request.b((X1.e_2) new X1.e_2().e(cacheStrategy)).j(800, 800);
                return ((com.bumptech.glide.i) options.n(O1.o_2.b, new v_2(), true)).C(resultImage);
            }
        }

        return null;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance that carries the same activity and bitmap.
        return new LoadResultImageJob(this.resultActivity, this.bitmap, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body straight away with Unit as the resumed result.
        return ((LoadResultImageJob) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
