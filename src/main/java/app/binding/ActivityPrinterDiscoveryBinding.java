/*
 * Holds the printer search screen's views as final fields, so callers reach them without lookups.
 * getView returns the ConstraintLayout root, through which the whole screen is exposed as a
 * ViewProvider.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import ui.contract.ViewProvider;

/**
 * Views of the printer search screen (layout activity_printer_discovery).
 */
public final class ActivityPrinterDiscoveryBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView backButton;
    /**
     * Nothing in this class starts or stops the animation.
     */
    public final LottieAnimationView animationView;
    public final TextView descriptionText;

    public ActivityPrinterDiscoveryBinding(ConstraintLayout rootView, AppCompatImageView backButton,
            LottieAnimationView animationView, TextView descriptionText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.animationView = animationView;
        this.descriptionText = descriptionText;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
