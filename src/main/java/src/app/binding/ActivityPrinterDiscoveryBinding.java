package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import ui.contract.ViewProvider;

/** Views of the printer discovery screen: b the back arrow, c the search animation, d the status text (each under its other names too). */
public final class ActivityPrinterDiscoveryBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView b;
    public final LottieAnimationView c, animationView, discoveryLottie;
    public final TextView d, textView, popupTxtDescription;

    public ActivityPrinterDiscoveryBinding(ConstraintLayout rootView, AppCompatImageView b, LottieAnimationView c, TextView d) {
        this.rootView = rootView;
        this.b = b;
        this.c = this.animationView = this.discoveryLottie = c;
        this.d = this.textView = this.popupTxtDescription = d;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
