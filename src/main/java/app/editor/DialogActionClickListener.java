/*
 * Runs the given deferred action when a view is clicked, then dismisses the dialog, so the action
 * always runs before the dialog closes.
 */
package app.editor;

import android.app.AlertDialog;
import android.view.View;

public final class DialogActionClickListener implements View.OnClickListener {

    public final DeferredAction action;
    public final AlertDialog dialog;

    public DialogActionClickListener(DeferredAction deferredAction, AlertDialog alertDialog) {
        action = deferredAction;
        dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        action.runDeferredAction();
        dialog.dismiss();
    }
}
