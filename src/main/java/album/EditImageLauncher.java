package album;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import app.editor.EditIntentBuilder;
import app.permission.ImageUris;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity;

import java.io.File;

/**
 * Coroutine body. It builds an edit intent for the current image, launches EditImageActivity, then
 * dismisses the progress dialog.
 */
public final class EditImageLauncher extends m7.i implements s7.p {
    public final PhotoViewerActivity this$0;

    public EditImageLauncher(PhotoViewerActivity photoViewerActivity, k7.d_2 continuation) {
        super(2, continuation);
        this.this$0 = photoViewerActivity;
    }

    @Override
    public final k7.d_2 l(Object obj, k7.d_2 continuation) {
        return new EditImageLauncher(this.this$0, continuation);
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        return ((EditImageLauncher) l((D7.B_2) obj, (k7.d_2) continuation)).n(h7.s_2.a);
    }

    @Override
    public final Object n(Object obj) {
        PhotoViewerActivity photoViewerActivity = this.this$0;
        app.permission.W4.b(obj);
        try {
            String str = photoViewerActivity.imagePath;
            EditIntentBuilder builder;
            // Without an imagePath no builder is made, and launch receives a null intent.
            if (str != null) {
                File file = ImageUris.getOutputFile(photoViewerActivity);
                builder = new EditIntentBuilder(photoViewerActivity, str, file != null ? file.toString() : null);
            } else {
                builder = null;
            }
            if (builder != null) {
                Intent intent = (Intent) builder.intent;
                // Enables the rotate, crop, brightness and saturation tools, forces portrait and
                // hides the editor's action bar.
                intent.putExtra("rotate_feature", true);
                intent.putExtra("crop_feature", true);
                intent.putExtra("brightness_feature", true);
                intent.putExtra("saturation_feature", true);
                intent.putExtra("force_portrait", true);
                intent.putExtra("support_action_bar_visibility", false);
            }
            EditImageActivity.launch(photoViewerActivity.permissionLauncher, builder != null ? builder.build() : null, photoViewerActivity);
        } catch (Exception e2) {
            String message2 = e2.getMessage();
            t7.i.c(message2);
            Log.e("Demo App", message2);
        }
        // Dismissal runs on every path, and its own errors are swallowed.
        try {
            Dialog dialog = photoViewerActivity.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception unused) {
        }
        return h7.s_2.a;
    }
}
