package album;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import app.editor.EditIntentBuilder;
import app.permission.ImageUris;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body. It builds an edit intent for the current image, launches EditImageActivity, then
 * dismisses the progress dialog.
 */
public final class EditImageLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoViewerActivity this$0;

    public EditImageLauncher(PhotoViewerActivity photoViewerActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = photoViewerActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EditImageLauncher(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EditImageLauncher) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PhotoViewerActivity photoViewerActivity = this.this$0;
        ResultKt.throwOnFailure(obj);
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
            EditImageActivity.launchEditor(photoViewerActivity.editImageLauncher, builder != null ? builder.build() : null, photoViewerActivity);
        } catch (Exception e2) {
            String message2 = e2.getMessage();
            Intrinsics.checkNotNull(message2);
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
        return Unit.INSTANCE;
    }
}
