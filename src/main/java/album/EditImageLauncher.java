/*
 * Runs as a coroutine body that opens the image editor for the photo the viewer currently shows.
 * invokeSuspend reads the activity's imagePath and builds an edit intent with an output file. It
 * switches on a fixed set of editor feature extras and hands the intent to
 * EditImageActivity.launchEditor through the activity's result launcher. Afterwards it dismisses
 * the activity's progress dialog, so that dialog is closed here rather than by the caller.
 */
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

public final class EditImageLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The viewer that supplies the image path, the result launcher and the progress dialog.
     */
    public final PhotoViewerActivity activity;

    public EditImageLauncher(PhotoViewerActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EditImageLauncher(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates the run with the given continuation and starts it with Unit; invokeSuspend never
        // suspends, so the result is always Unit.
        return ((EditImageLauncher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PhotoViewerActivity activity = this.activity;
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        try {
            String imagePath = activity.imagePath;
            EditIntentBuilder builder;
            // With no image path there is no builder, and launchEditor receives a null intent.
            if (imagePath != null) {
                File file = ImageUris.getOutputFile(activity);
                builder = new EditIntentBuilder(activity, imagePath, file != null ? file.toString() : null);
            } else {
                builder = null;
            }
            if (builder != null) {
                Intent intent = builder.intent;
                intent.putExtra("rotate_feature", true);
                intent.putExtra("crop_feature", true);
                intent.putExtra("brightness_feature", true);
                intent.putExtra("saturation_feature", true);
                intent.putExtra("force_portrait", true);
                intent.putExtra("support_action_bar_visibility", false);
            }
            EditImageActivity.launchEditor(activity.editImageLauncher, builder != null ? builder.build() : null, activity);
        } catch (Exception error) {
            String message = error.getMessage();
            Intrinsics.checkNotNull(message);
            Log.e("Demo App", message);
        }
        try {
            // Runs after the launch attempt whether it succeeded or its exception was logged;
            // errors while dismissing are swallowed, so the coroutine still completes with Unit.
            Dialog dialog = activity.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
