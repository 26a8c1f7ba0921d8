package app.printing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.databinding.ActivityResultBinding;

import Y1.b_2;

/**
 * Handles the results of loading the result image.
 */
public final class ResultImageLoadCallback extends b_2 {
    public final ResultActivity resultActivity;
    /**
     * Views are always read from resultActivity, but the finishing and destroyed checks use
     * hostActivity.
     */
    public final ResultActivity hostActivity;
    public final String imageUrl;

    public ResultImageLoadCallback(ResultActivity resultActivity, ResultActivity hostActivity, String imageUrl) {
        super();
        this.resultActivity = resultActivity;
        this.hostActivity = hostActivity;
        this.imageUrl = imageUrl;
    }

    // Load started: show the loading view
    @Override
    public final void e(Drawable placeholder) {
        // Unlike a() and h(), this has no finishing or destroyed check. Only a null binding is
        // guarded.
        ActivityResultBinding resultBinding = (ActivityResultBinding) this.resultActivity.binding;
        if (resultBinding != null) {
            View loadingOverlay = resultBinding.loadingOverlay;
            if (loadingOverlay != null) {
                loadingOverlay.setVisibility(View.VISIBLE);
            }
        }

    }

    // Load failed: hide the loading view and start LoadBitmapCoroutine instead
    @Override
    public final void a(Drawable errorDrawable) {
        Activity host = this.hostActivity;
        // Once the host is finishing or destroyed, no views are touched and no retry coroutine
        // starts.
        if (!host.isFinishing() && !host.isDestroyed()) {
            ResultActivity activity = this.resultActivity;
            ActivityResultBinding resultBinding = (ActivityResultBinding) activity.binding;
            if (resultBinding != null) {
                View loadingOverlay = resultBinding.loadingOverlay;
                if (loadingOverlay != null) {
                    loadingOverlay.setVisibility(View.GONE);
                }
            }
            // Retries by starting LoadBitmapCoroutine with the same imageUrl after hiding the
            // loading view.
            D7.E_2.m(D7.E_2.b(D7.M_2.b), null, new LoadBitmapCoroutine(activity, this.imageUrl, null), 3);
            Log.d("loadFromServer", "loadFromServer: failed");
        }
    }

    // Resource ready: hide the loading view and show the bitmap
    @Override
    public final void h(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        Activity host = this.hostActivity;
        if (!host.isFinishing() && !host.isDestroyed()) {
            BaseLocalizedActivity activity = this.resultActivity;
            ActivityResultBinding resultBinding = (ActivityResultBinding) activity.binding;
            if (resultBinding != null) {
                View loadingOverlay = resultBinding.loadingOverlay;
                if (loadingOverlay != null) {
                    loadingOverlay.setVisibility(View.GONE);
                }
            }

            // Read again and null-checked, since onDestroy sets binding to null.
            ActivityResultBinding currentBinding = (ActivityResultBinding) activity.binding;
            if (currentBinding != null) {
                ImageView resultImage = currentBinding.resultImage;
                if (resultImage != null) {
                    resultImage.setImageBitmap(bitmap);
                }
            }

            // Log success
            Log.d("loadFromServer", "loadFromServer: loaded");
        }

    }

    /**
     * Left empty, so this callback changes no views.
     */
    @Override
    public final void g(Drawable placeholder) {
    }
}
