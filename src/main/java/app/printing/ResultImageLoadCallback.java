/*
 * Glide target for the result activity's image load: it shows or hides the binding's
 * loadingOverlay and puts a loaded bitmap into resultImage. On failure it hides the overlay and
 * launches LoadBitmapCoroutine on the IO dispatcher with the activity and the same imageUrl. The
 * ready and failed callbacks do nothing while hostActivity is finishing or destroyed. Every view
 * access first checks binding for null, since onDestroy clears it.
 */
package app.printing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import app.binding.ResultBinding;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Handles the results of loading the result image.
 */
public final class ResultImageLoadCallback extends CustomTarget {
    /**
     * Supplies the binding to update, while hostActivity supplies the finishing and destroyed
     * checks.
     */
    public final ResultActivity resultActivity;
    public final ResultActivity hostActivity;
    /**
     * Passed unchanged to LoadBitmapCoroutine when the Glide load fails.
     */
    public final String imageUrl;

    public ResultImageLoadCallback(ResultActivity resultActivity, ResultActivity hostActivity, String imageUrl) {
        super();
        this.resultActivity = resultActivity;
        this.hostActivity = hostActivity;
        this.imageUrl = imageUrl;
    }

    // Load started: show the loading view
    @Override
    public final void onLoadStarted(Drawable placeholder) {
        // Unlike onLoadFailed() and onResourceReady(), this has no finishing or destroyed check. Only a null binding is
        // guarded.
        ResultBinding resultBinding = (ResultBinding) this.resultActivity.binding;
        if (resultBinding != null) {
            View loadingOverlay = resultBinding.loadingOverlay;
            if (loadingOverlay != null) {
                loadingOverlay.setVisibility(View.VISIBLE);
            }
        }

    }

    // Load failed: hide the loading view and start LoadBitmapCoroutine instead
    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        Activity host = this.hostActivity;
        // A finishing or destroyed host skips all of this, so no coroutine is launched once the
        // screen is going away.
        if (!host.isFinishing() && !host.isDestroyed()) {
            ResultActivity activity = this.resultActivity;
            ResultBinding resultBinding = (ResultBinding) activity.binding;
            if (resultBinding != null) {
                View loadingOverlay = resultBinding.loadingOverlay;
                if (loadingOverlay != null) {
                    loadingOverlay.setVisibility(View.GONE);
                }
            }
            // Runs on Dispatchers.IO in a new scope created here with default start, so it begins
            // at once; this callback keeps no handle to cancel it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBitmapCoroutine(activity, this.imageUrl, null));
            Log.d("loadFromServer", "loadFromServer: failed");
        }
    }

    // Resource ready: hide the loading view and show the bitmap
    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // A resource that is not a Bitmap throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        Activity host = this.hostActivity;
        if (!host.isFinishing() && !host.isDestroyed()) {
            BaseLocalizedActivity activity = this.resultActivity;
            ResultBinding resultBinding = (ResultBinding) activity.binding;
            if (resultBinding != null) {
                View loadingOverlay = resultBinding.loadingOverlay;
                if (loadingOverlay != null) {
                    loadingOverlay.setVisibility(View.GONE);
                }
            }

            ResultBinding currentBinding = (ResultBinding) activity.binding;
            if (currentBinding != null) {
                ImageView resultImage = currentBinding.resultImage;
                if (resultImage != null) {
                    // The bitmap is set directly on the view rather than through a Glide view
                    // target.
                    resultImage.setImageBitmap(bitmap);
                }
            }

            // Log success
            Log.d("loadFromServer", "loadFromServer: loaded");
        }

    }

    /**
     * Left empty, so the bitmap already set on resultImage stays in place when Glide clears this
     * target.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
