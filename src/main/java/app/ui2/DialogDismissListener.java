/*
 * Binds one AlertDialog at construction and closes it from any view this listener is set on.
 */
package app.ui2;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the dialog on click. The index does not change the outcome.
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
                // Calling dismiss on a dialog that is already closed is handled by the platform
                // without error.
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
