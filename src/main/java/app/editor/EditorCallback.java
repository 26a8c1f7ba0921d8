/*
 * Serves as an RxJava Action and Consumer and as a deferred action for the image editor, with type
 * choosing what each entry point does. As an Action it hides the progress dialog. As a Consumer it
 * shows progress and locks the tools, re-enables them, installs the loaded bitmap or reacts to a
 * save result. As a deferred action it closes one tool panel.
 */
package app.editor;

import android.widget.Toast;

import android.graphics.Bitmap;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;

import callbacks.FlingListener;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class EditorCallback implements Action, Consumer, FlingListener, DeferredAction {

    public final int type;
    public final EditImageActivity activity;

    public EditorCallback(EditImageActivity editImageActivity, int i) {
        type = i;
        activity = editImageActivity;
    }

    @Override
    public void run() {
        switch (type) {
            case 1:
                activity.progressDialog.dismiss();
                return;
            default:
                break;
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void runDeferredAction() {
        switch (type) {
            case 8:
                activity.sessionState.closeTool();
                return;
            case 9:
                activity.flipPanel.closeTool();
                return;
            case 10:
                activity.brightnessPanel.closeTool();
                return;
            default:
                activity.saturationPanel.closeTool();
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        EditImageActivity editImageActivity;
        switch (type) {
            // Re-enables the tool buttons without touching the progress dialog.
            case 0:
                editImageActivity = activity;
                editImageActivity.toolFragment.setToolsEnabled(true);
                return;
            case 2:
                editImageActivity = activity;
                Bitmap bitmap = (Bitmap) obj;
                // The loaded image is the starting point, not an edit, so it is not counted.
                editImageActivity.setBitmap(bitmap, false);
                return;
            // Shows progress only. Unlike 7, it leaves the tools enabled.
            case 3:
                editImageActivity = activity;
                editImageActivity.progressDialog.show();
                return;
            case 5:
                editImageActivity = activity;
                Boolean saved = (Boolean) obj;
                // A null Boolean throws NullPointerException on unboxing. Only true marks the
                // image saved and finishes with the result.
                if (saved) {
                    editImageActivity.bitmapChanged = true;
                    editImageActivity.finishWithResult();
                    return;
                } else {
                    Toast.makeText(editImageActivity, R.string.msg_something_went_wrong_message, Toast.LENGTH_SHORT).show();
                    return;
                }
            // Failure path: the received object is ignored and only the error toast is shown.
            case 6:
                editImageActivity = activity;
                Toast.makeText(editImageActivity, R.string.msg_something_went_wrong_message, Toast.LENGTH_SHORT).show();
                return;
            case 7:
                editImageActivity = activity;
                editImageActivity.progressDialog.show();
                editImageActivity.toolFragment.setToolsEnabled(false);
                return;
            default:
                break;
        }
        // Types 1, 4 and any unlisted value behave like 7: show progress, then call setToolsEnabled(false).
        editImageActivity = activity;
        editImageActivity.progressDialog.show();
        editImageActivity.toolFragment.setToolsEnabled(false);
    }
}
