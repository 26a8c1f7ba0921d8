/*
 * Builds a dialog in code: an EditText above a Done button, whose click goes to a ClickHandler
 * made with this dialog and case 18. The fields are public so that the handler can reach the
 * input, the keyboard service, the callback and pageIndex. callback and pageIndex are never set in
 * this class, so whoever shows the dialog sets them.
 */
package editor.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import androidx.fragment.app.DialogFragment;

import app.callback.PageCallback;
import app.help.ClickHandler;

/** Text-entry dialog: "Done" (ClickHandler's default case) hands the text and pageIndex to callback. */
public final class InputDialogFragment extends DialogFragment {
    public InputMethodManager inputMethodManager;
    public EditText inputField;
    public PageCallback callback;
    public int pageIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // Fetched each time the view is built, so it stays null before onCreateView runs.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        inputField = new EditText(context);
        Button done = new Button(context);
        done.setText(R.string.done);
        done.setOnClickListener(new ClickHandler(this, 18));
        layout.addView(inputField);
        layout.addView(done);
        return layout;
    }

    /** Closes the dialog (ClickHandler's call after "Done"). */
    public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        // The state-loss variant avoids the IllegalStateException that dismiss throws once the
        // host has saved its state. fromOnDismiss is not read.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
