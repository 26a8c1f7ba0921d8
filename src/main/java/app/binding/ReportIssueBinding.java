/*
 * Holds the report-issue screen's close button, message field and submit button as final fields;
 * getView returns the root as a ViewProvider.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import ui.contract.ViewProvider;

/** Views of the report-issue screen (layout activity_report_issue). */
public final class ReportIssueBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView closeButton;
    /**
     * A TextInputEditText, so the message is read with getText and may be empty.
     */
    public final TextInputEditText messageInput;
    public final TextView submitButton;

    public ReportIssueBinding(ConstraintLayout rootView, AppCompatImageView closeButton, TextInputEditText messageInput,
            TextView submitButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.messageInput = messageInput;
        this.submitButton = submitButton;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
