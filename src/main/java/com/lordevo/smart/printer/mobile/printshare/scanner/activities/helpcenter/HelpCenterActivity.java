/*
 * The layout comes from ActivityHelpCenterBindingInflater through BaseLocalizedActivity.
 * setupViews gives six views the same HelpCenterClickListener class, each with its own index from
 * 0 to 5.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.binding.DetailRowBinding;
import app.help.ActivityHelpCenterBindingInflater;
import app.help.HelpCenterClickListener;
import app.printing.BaseLocalizedActivity;

/** Help center: opens the help screens and writes a support mail through emailLauncher. */
public final class HelpCenterActivity extends BaseLocalizedActivity<DetailRowBinding> {
    /**
     * Registered as a field initializer, so it exists before the activity starts, as AndroidX
     * requires. Its callback is empty, so coming back from the launched activity does nothing
     * more.
     */
    public final ActivityResultLauncher emailLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    public HelpCenterActivity() {
        super(ActivityHelpCenterBindingInflater.INSTANCE);
    }

    @Override
    public void setupViews() {
        // Each index selects the action for one view. Changing a number here changes which action
        // that view triggers.
        binding.iconImage.setOnClickListener(new HelpCenterClickListener(this, 0));
        binding.valueText.setOnClickListener(new HelpCenterClickListener(this, 1));
        binding.captionText.setOnClickListener(new HelpCenterClickListener(this, 2));
        binding.badgeText.setOnClickListener(new HelpCenterClickListener(this, 3));
        binding.footerText.setOnClickListener(new HelpCenterClickListener(this, 4));
        binding.labelText.setOnClickListener(new HelpCenterClickListener(this, 5));
    }

    @Override
    public void setupData() {
        finish();
    }
}
