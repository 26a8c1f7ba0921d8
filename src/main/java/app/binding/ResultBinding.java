/*
 * Holds the result screen's views as final fields: a back button, the result image, a progress
 * bar, two texts and a frame container. getView returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.contract.ViewProvider;

/**
 * Views of the result screen (layout activity_result); primaryText is the print button.
 */
public final class ResultBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView backButton;
    public final ImageView resultImage;
    public final ProgressBar loadingOverlay;
    public final TextView primaryText;
    public final FrameLayout container;
    public final TextView secondaryText;

    /**
     * Seven views are passed positionally; swapping the two TextView arguments, primaryText and
     * secondaryText, still compiles.
     */
    public ResultBinding(ConstraintLayout rootView, AppCompatImageView backButton, ImageView resultImage,
            ProgressBar loadingOverlay, TextView primaryText, FrameLayout container, TextView secondaryText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.resultImage = resultImage;
        this.loadingOverlay = loadingOverlay;
        this.primaryText = primaryText;
        this.container = container;
        this.secondaryText = secondaryText;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
