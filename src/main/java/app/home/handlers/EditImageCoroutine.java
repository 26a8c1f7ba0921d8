/*
 * Opens the image editor for one source path, then closes the fragment's loadingDialog.
 * invokeSuspend builds an EditImageActivity Intent with fixed feature flags, the given source path
 * and an output path taken from a temp file. It hands that Intent to launchEditor together with
 * the fragment's permissionLauncher. The normal return, the caught-Exception exit and the
 * rethrown-Throwable exit each run the same dismiss check on loadingDialog, so the dialog closes
 * whether or not the launch worked. create makes a fresh instance per continuation, and invoke
 * runs it with Unit.
 */
package app.home.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import app.permission.ImageUris;

import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.home.HomeFragment;

import java.io.File;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of arity two (scope, continuation) that holds the fragment and the image path it
 * works on.
 */
public final class EditImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the activity, the launcher and the loadingDialog that every exit path dismisses.
     */
    public final HomeFragment fragment;
    /**
     * Path of the image to edit; if it is blank, the launch is abandoned.
     */
    public final String sourcePath;

    public EditImageCoroutine(HomeFragment homeFragment, String sourcePath, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.sourcePath = sourcePath;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; the new instance shares the same fragment and path.
        return new EditImageCoroutine(this.fragment, this.sourcePath, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException
        // before any work starts.
        EditImageCoroutine editImageCoroutine = (EditImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is dropped, so invoke returns Unit even if the body
        // returned something else.
        editImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HomeFragment homeFragment = this.fragment;
        // If the coroutine was resumed with a failure result, this rethrows it before the editor
        // is touched.
        ResultKt.throwOnFailure(obj);
        Boolean isFinishing = null;
        Dialog dialog;
        editorFailed:
        {
            try {
                try {
                    MainActivity mainActivity = homeFragment.getMainActivity();
                    String path = this.sourcePath;
                    // getTempFile can return null, which leaves outputPath null and ends in the
                    // output-path exception below.
                    File file = ImageUris.getTempFile(homeFragment.getMainActivity());
                    String outputPath;
                    if (file != null) {
                        outputPath = file.toString();
                    } else {
                        outputPath = null;
                    }
                    Intent intent = new Intent(mainActivity, (Class<?>) EditImageActivity.class);
                    // A null context or path throws here, and the catch below handles it as a
                    // failed launch.
                    Intrinsics.checkNotNullParameter(mainActivity, "context");
                    Intrinsics.checkNotNullParameter(path, "sourcePath");
                    intent.putExtra("rotate_feature", true);
                    intent.putExtra("crop_feature", true);
                    intent.putExtra("brightness_feature", true);
                    intent.putExtra("saturation_feature", true);
                    intent.putExtra("force_portrait", true);
                    intent.putExtra("support_action_bar_visibility", false);
                    ActivityResultLauncher launcher = homeFragment.permissionLauncher;
                    // Blank means empty or whitespace only, so a path of "  " is rejected just
                    // like "".
                    if (StringsKt.isBlank(path)) {
                        throw new Exception("Source image path required. Use withSourcePath(path) to provide the output image path.");
                    }
                    intent.putExtra("source_path", path);
                    // Checked after source_path is already on the Intent, but the throw means the
                    // Intent is never launched.
                    if (outputPath == null || StringsKt.isBlank(outputPath)) {
                        throw new Exception("Output image path required. Use withOutputPath(path) to provide the output image path.");
                    }
                    intent.putExtra("output_path", outputPath);
                    // Runs only when both paths passed their checks, so the editor always gets
                    // both extras.
                    EditImageActivity.launchEditor(launcher, intent, homeFragment.getMainActivity());
                } catch (Exception e) {
                    String message = String.valueOf(e.getMessage());
                    // A null message is logged as "null", so this check passes and the dialog
                    // closes at the editorFailed exit like any other failure.
                    Intrinsics.checkNotNull(message);
                    Log.e("Demo App", message);
                    // Jumps past the success block to the failure exit, which runs the same
                    // dismiss check.
                    break editorFailed;
                }
            } catch (Throwable th) {
                Dialog dialog1 = homeFragment.loadingDialog;
                // The dialog is dismissed only if it is showing, the fragment still has an
                // activity and that activity is not finishing.
                if (dialog1 != null && dialog1.isShowing() && homeFragment.getActivity() != null) {
                    Activity activity = homeFragment.getActivity();
                    if (activity != null) {
                        isFinishing = activity.isFinishing();
                    }
                    // Passes whenever the activity read above was non-null; if a second
                    // getActivity call returned null, this throws.
                    Intrinsics.checkNotNull(isFinishing);
                    if (!isFinishing) {
                        Dialog dialog2 = homeFragment.loadingDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                    }
                }
                throw th;
            }
            // Success exit: reached after launchEditor returns without throwing.
            Dialog dialog1 = homeFragment.loadingDialog;
            if (dialog1 != null && dialog1.isShowing() && homeFragment.getActivity() != null) {
                Activity activity = homeFragment.getActivity();
                if (activity != null) {
                    isFinishing = activity.isFinishing();
                }
                Intrinsics.checkNotNull(isFinishing);
                if (!isFinishing) {
                    dialog = homeFragment.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
            return Unit.INSTANCE;
        }
        // Failure exit, reached only through break editorFailed after a caught Exception.
        Dialog dialog1 = homeFragment.loadingDialog;
        if (dialog1 != null && dialog1.isShowing() && homeFragment.getActivity() != null) {
            Activity activity = homeFragment.getActivity();
            if (activity != null) {
                isFinishing = activity.isFinishing();
            }
            Intrinsics.checkNotNull(isFinishing);
            if (!isFinishing) {
                dialog = homeFragment.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
