package app.printer.discovery;

import app.binding.CounterCardBinding;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.PrinterDiscoveryActivity;

import t7.i;

/**
 * Fades the details card out when its popup is dismissed; both option values run the same
 * animation.
 */
public final class ImageDetailsDismissListener implements PopupWindow.OnDismissListener {
    public final int option;
    /**
     * Must be a CounterCardBinding despite the wider type, or the cast in onDismiss throws
     * ClassCastException.
     */
    public final W0.a_2 viewProvider;

    public ImageDetailsDismissListener(W0.a_2 viewProvider, int option) {
        this.option = option;
        this.viewProvider = viewProvider;
    }

    @Override
    public final void onDismiss() {
        W0.a_2 viewProvider = this.viewProvider;
        switch (this.option) {
            case 0:
                {
                    int state = PrinterDiscoveryActivity.companionState;
                    CounterCardBinding binding = (CounterCardBinding) viewProvider;
                    i.f(binding, "$imgDetailsBinding");
                    // Goes from opaque to transparent over 300 ms. Fill-after is not set, so the
                    // view shows fully again when the animation ends.
                    Animation animation = new AlphaAnimation(1.0F, 0.0F);
                    animation.setDuration(300L);
                    binding.contentView.startAnimation(animation);
                    return;
                }
            default:
                {
                    CounterCardBinding binding = (CounterCardBinding) viewProvider;
                    i.f(binding, "$imgDetailsBinding");
                    Animation animation = new AlphaAnimation(1.0F, 0.0F);
                    animation.setDuration(300L);
                    binding.contentView.startAnimation(animation);
                    return;
                }
        }
    }
}
