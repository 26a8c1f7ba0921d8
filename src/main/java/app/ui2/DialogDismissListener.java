package app.ui2;

import android.app.AlertDialog;
import android.view.View;

import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;

/**
 * Dismisses the dialog on click. The index only selects which screen's constant is read and does
 * not change the outcome.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int index;

    public DialogDismissListener(final AlertDialog dialog, final int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final AlertDialog dialog = this.dialog;
        switch (this.index) {
            case 0:
                final int requestNotification = MainActivity.REQUEST_NOTIFICATION;
                dialog.dismiss();
                break;
            default:
                final int requestCode = EditImageActivity.INITIAL_ID;
                dialog.dismiss();
                break;
        }
    }
}
