package com.lordevo.smart.printer.mobile.printshare.scanner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import ui.contract.ViewProvider;

/** Views of the report-issue screen; closeButton and submitButton are the names ReportIssueActivity reads. */
public final class ActivityReportIssueBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView backButton, closeButton;
    public final TextInputEditText messageInput;
    public final TextView sendButton, submitButton;

    public ActivityReportIssueBinding(ConstraintLayout rootView, AppCompatImageView backButton, TextInputEditText messageInput, TextView sendButton) {
        this.rootView = rootView;
        this.backButton = this.closeButton = backButton;
        this.messageInput = messageInput;
        this.sendButton = this.submitButton = sendButton;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
