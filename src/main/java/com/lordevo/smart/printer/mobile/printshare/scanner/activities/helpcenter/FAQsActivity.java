/*
 * The layout comes from FaqsBindingFactory.FACTORY through BaseLocalizedActivity. setupViews wires
 * the binding's icon to a ClickHandler.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter;

import app.binding.AvatarRowBinding;
import app.help.FaqsBindingFactory;
import app.help.ClickHandler;
import app.printing.BaseLocalizedActivity;

/** The FAQ screen of the help center; the back icon and the back key close it. */
public final class FAQsActivity extends BaseLocalizedActivity<AvatarRowBinding> {
    public FAQsActivity() {
        super(FaqsBindingFactory.FACTORY);
    }

    @Override
    public void setupViews() {
        // Index 1 sets this screen apart from the other help screens, which share the same handler
        // class.
        binding.iconImage.setOnClickListener(new ClickHandler(this, 1));
    }

    @Override
    public void setupData() {
        finish();
    }
}
