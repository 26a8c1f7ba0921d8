/*
 * A coroutine body that opens the image editor for a scanned image. It creates a new output file
 * and builds an intent for EditImageActivity with the editing options turned on and both the
 * source and output paths. It then starts the editor through the fragment's editImageLauncher. The
 * body has no suspension points, so it runs in one step and returns Unit as soon as the launch
 * call returns.
 */
package app.scan.editor;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.permission.ImageUris;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.scan.ScannedFragment;

import java.io.File;

public final class EditImageLauncherCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScannedFragment fragment;
    public final String path;

    public EditImageLauncherCoroutine(ScannedFragment scannedFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = scannedFragment;
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured fragment and path into a new instance, so each start of the
        // coroutine has its own state.
        return new EditImageLauncherCoroutine(this.fragment, this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Receives the scope and continuation, makes a new instance and runs its body at once with
        // Unit as the input.
        return ((EditImageLauncherCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the coroutine was resumed with a failure, before any work is done.
            ResultKt.throwOnFailure(obj);
            ScannedFragment scannedFragment = this.fragment;
            Context context = scannedFragment.requireContext();
            // Fails at once, naming the captured path, if it is null; a blank path is checked
            // further down.
            Intrinsics.checkNotNullExpressionValue(this.path, "$path");
            File outputFile = ImageUris.createImageFile(scannedFragment.requireContext());
            // If no file could be created, outputPath stays null, and the output check below then
            // throws instead of launching the editor.
            String outputPath = outputFile != null ? outputFile.toString() : null;
            ActivityResultLauncher launcher = scannedFragment.editImageLauncher;
            Intent intent = new Intent(context, (Class<?>) EditImageActivity.class);
            intent.putExtra("rotate_feature", true);
            intent.putExtra("crop_feature", true);
            intent.putExtra("brightness_feature", true);
            intent.putExtra("saturation_feature", true);
            intent.putExtra("force_portrait", true);
            intent.putExtra("support_action_bar_visibility", false);
            // The paths are checked after the option extras are set, so a blank source such as "
            // " still throws before anything is launched.
            if (StringsKt.isBlank(this.path)) {
                throw new Exception("Source image path required. Use withSourcePath(path) to provide the output image path.");
            }
            intent.putExtra("source_path", this.path);
            if (outputPath == null || StringsKt.isBlank(outputPath)) {
                throw new Exception("Output image path required. Use withOutputPath(path) to provide the output image path.");
            }
            intent.putExtra("output_path", outputPath);
            // By this point both paths are present and not blank.
            EditImageActivity.launchEditor(launcher, intent, scannedFragment.requireContext());
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any failure, checked or not, propagates as the same Throwable without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
