/*
 * Holds the premium screen's close, continue and restore controls as final fields. It also holds
 * the two plan rows, each a layout with a radio button and a price text. getView returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.contract.ViewProvider;

/** Views of the premium screen (premium_screen) that PremiumActivity and its click listener use. */
public final class PremiumBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final TextView continueButton;
    public final TextView lifetimePrice;
    /**
     * The radio buttons are separate fields, and no RadioGroup is held here, so nothing in this
     * class keeps only one of them checked.
     */
    public final RadioButton lifetimeRadio;
    public final LinearLayout lifetimeLayout;
    public final LinearLayout monthlyLayout;
    public final RadioButton monthlyRadio;
    public final TextView monthlyPrice;
    public final TextView restoreButton;

    /**
     * All ten views are passed positionally; two TextView or LinearLayout arguments in swapped
     * places would still compile.
     */
    public PremiumBinding(ConstraintLayout root, ImageView closeButton, TextView continueButton, TextView lifetimePrice,
            RadioButton lifetimeRadio, LinearLayout lifetimeLayout, LinearLayout monthlyLayout, RadioButton monthlyRadio,
            TextView monthlyPrice, TextView restoreButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.continueButton = continueButton;
        this.lifetimePrice = lifetimePrice;
        this.lifetimeRadio = lifetimeRadio;
        this.lifetimeLayout = lifetimeLayout;
        this.monthlyLayout = monthlyLayout;
        this.monthlyRadio = monthlyRadio;
        this.monthlyPrice = monthlyPrice;
        this.restoreButton = restoreButton;
    }

    @Override
    public View getView() {
        return root;
    }
}
