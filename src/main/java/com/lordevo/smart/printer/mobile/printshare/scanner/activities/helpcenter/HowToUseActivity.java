/*
 * The layout comes from ActivityHowToUseBindingInflater through BaseLocalizedActivity. setupViews
 * wires the binding's icon to a ClickHandler with index 2.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter;

import app.binding.ImageRowBinding;
import app.help.ActivityHowToUseBindingInflater;
import app.help.ClickHandler;
import app.printing.BaseLocalizedActivity;

/** The how-to-use screen of the help center; the back icon and the back key close it. */
public final class HowToUseActivity extends BaseLocalizedActivity<ImageRowBinding> {
    public HowToUseActivity() {
        super(ActivityHowToUseBindingInflater.INSTANCE);
    }

    @Override
    public void setupViews() {
        binding.iconImage.setOnClickListener(new ClickHandler(this, 2));
    }

    @Override
    public void setupData() {
        finish();
    }
}
