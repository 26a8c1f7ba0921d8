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
 * Views of the result screen (layout activity_result). ResultActivity reads some of them under a
 * second name: cardView = resultImage, pdfContainer = container, headerView = loadingOverlay,
 * titleText = primaryText (print), contentLayout = backButton, animationView = secondaryText.
 */
public final class ResultBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView backButton;
    public final ImageView resultImage;
    public final ProgressBar loadingOverlay;
    public final TextView primaryText;
    public final FrameLayout container;
    public final TextView secondaryText;
    public final ImageView cardView;
    public final FrameLayout pdfContainer;
    public final ProgressBar headerView;
    public final TextView titleText;
    public final AppCompatImageView contentLayout;
    public final TextView animationView;

    public ResultBinding(ConstraintLayout rootView, AppCompatImageView backButton, ImageView resultImage,
            ProgressBar loadingOverlay, TextView primaryText, FrameLayout container, TextView secondaryText) {
        this.rootView = rootView;
        this.backButton = contentLayout = backButton;
        this.resultImage = cardView = resultImage;
        this.loadingOverlay = headerView = loadingOverlay;
        this.primaryText = titleText = primaryText;
        this.container = pdfContainer = container;
        this.secondaryText = animationView = secondaryText;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
