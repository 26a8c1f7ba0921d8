/*
 * Handles the editor's exit dialog buttons: type 0 leaves without saving, and any other type saves
 * the image. In both cases the dialog is dismissed afterwards.
 */
package app.editor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;

import app.media.AppUtilsKt;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final int type;
    public final EditImageActivity activity;
    public final AlertDialog dialog;

    public ExitDialogClickListener(EditImageActivity editImageActivity, AlertDialog alertDialog, int i) {
        type = i;
        activity = editImageActivity;
        dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // Leave the editor without saving
                Dialog dialog1 = dialog;
                EditImageActivity editImageActivity = activity;
                AppUtilsKt.toastShown = false;
                editImageActivity.finish();
                dialog1.dismiss();
                return;
            default:
                break;
        }
        // saveBitmap runs directly here, without the one-second repeat guard that the editor's own
        // save button uses.
        Dialog dialog2 = dialog;
        activity.saveBitmap();
        dialog2.dismiss();
    }
}
