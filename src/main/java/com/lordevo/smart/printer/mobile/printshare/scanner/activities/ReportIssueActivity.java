/*
 * Shows a localized issue-report screen whose binding comes from ReportIssueBindingInflater.
 * setupViews attaches the submit and close buttons to ReportIssueClickListener with codes 0 and 1,
 * then registers a start-for-result launcher whose results go to ResultHandler. setupData only
 * finishes the activity.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities;

import app.concurrent.ResultHandler;

import app.binding.ReportIssueBinding;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import app.printing.BaseLocalizedActivity;
import app.printing.ReportIssueClickListener;
import app.printing.ReportIssueBindingInflater;

public final class ReportIssueActivity extends BaseLocalizedActivity {
    public static final int REQUEST_CODE;
    public ActivityResultLauncher launcher;

    static {
        REQUEST_CODE = 0;
    }

    public ReportIssueActivity() {
        super(ReportIssueBindingInflater.instance);
    }

    @Override
    public final void setupData() {
        // No data is loaded; calling this closes the screen.
        finish();
    }

    @Override
    public final void setupViews() {
        ReportIssueBinding binding = (ReportIssueBinding) this.binding;
        // The binding is read again for each button, and a listener is attached only when the
        // binding and that button are both non-null.
        if (binding != null) {
            View submitButton = binding.submitButton;
            if (submitButton != null) {
                submitButton.setOnClickListener(new ReportIssueClickListener(this, 0));
            }
        }
        ReportIssueBinding binding2 = (ReportIssueBinding) this.binding;
        if (binding2 != null) {
            View closeButton = binding2.closeButton;
            if (closeButton != null) {
                closeButton.setOnClickListener(new ReportIssueClickListener(this, 1));
            }
        }
        // AndroidX lets a result launcher be registered only before the activity reaches STARTED,
        // otherwise it throws. setupViews must therefore run during creation for this line to
        // work.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // The launcher is kept in launcher, and its results go to ResultHandler
        // with code 14.
        this.launcher = registerForActivityResult(contract, new ResultHandler(this, 14));
    }
}
