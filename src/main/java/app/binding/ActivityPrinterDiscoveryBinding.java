package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import ui.contract.ViewProvider;

/**
 * Views of the printer search screen (layout activity_printer_discovery). The screen and its tasks
 * read them under several names: b = backButton, c = animationView = discoveryLottie,
 * d = textView = popupTxtDescription.
 */
public final class ActivityPrinterDiscoveryBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView backButton;
    public final LottieAnimationView animationView;
    public final TextView textView;
    public final AppCompatImageView b;
    public final LottieAnimationView c;
    public final TextView d;
    public final LottieAnimationView discoveryLottie;
    public final TextView popupTxtDescription;

    public ActivityPrinterDiscoveryBinding(ConstraintLayout rootView, AppCompatImageView backButton,
            LottieAnimationView animationView, TextView textView) {
        this.rootView = rootView;
        this.backButton = b = backButton;
        this.animationView = c = discoveryLottie = animationView;
        this.textView = d = popupTxtDescription = textView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
