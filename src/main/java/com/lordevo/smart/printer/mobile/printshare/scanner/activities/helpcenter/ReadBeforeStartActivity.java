/*
 * The layout comes from ActivityReadBeforeStartBindingInflater through BaseLocalizedActivity. Here
 * it is the binding's imageView, not an icon, that gets the ClickHandler, with index 3.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter;

import app.binding.ImageItemBinding;
import app.help.ActivityReadBeforeStartBindingInflater;
import app.help.ClickHandler;
import app.printing.BaseLocalizedActivity;

/** The read-before-start screen of the help center; the back icon and the back key close it. */
public final class ReadBeforeStartActivity extends BaseLocalizedActivity<ImageItemBinding> {
    public ReadBeforeStartActivity() {
        super(ActivityReadBeforeStartBindingInflater.INSTANCE);
    }

    @Override
    public void setupViews() {
        binding.imageView.setOnClickListener(new ClickHandler(this, 3));
    }

    @Override
    public void setupData() {
        finish();
    }
}
