/*
 * The layout comes from AboutBindingFactory.FACTORY through BaseLocalizedActivity. setupViews
 * wires the binding's icon to a ClickHandler.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter;

import app.binding.IconRowBinding;
import app.help.AboutBindingFactory;
import app.help.ClickHandler;
import app.printing.BaseLocalizedActivity;

/** The about screen of the help center; the back icon and the back key close it. */
public final class AboutActivity extends BaseLocalizedActivity<IconRowBinding> {
    public AboutActivity() {
        super(AboutBindingFactory.FACTORY);
    }

    @Override
    public void setupViews() {
        // This screen passes 0. The FAQ, how-to-use and read-before-start screens give the same
        // handler class 1, 2 and 3.
        binding.iconImage.setOnClickListener(new ClickHandler(this, 0));
    }

    @Override
    public void setupData() {
        finish();
    }
}
