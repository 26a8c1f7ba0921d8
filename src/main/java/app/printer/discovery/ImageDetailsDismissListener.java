/*
 * Fades out the content view of an image-details card when its popup window closes. The
 * ViewProvider given at construction is cast to CounterCardBinding on dismissal, so it must be
 * that binding type or a ClassCastException follows. Every option value leads to the same fade.
 */
package app.printer.discovery;

import app.binding.CounterCardBinding;
import ui.contract.ViewProvider;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDetailsDismissListener implements PopupWindow.OnDismissListener {
    public final int option;
    public final ViewProvider viewProvider;

    public ImageDetailsDismissListener(ViewProvider viewProvider, int option) {
        this.option = option;
        this.viewProvider = viewProvider;
    }

    @Override
    public final void onDismiss() {
        ViewProvider viewProvider = this.viewProvider;
        // Both branches build an alpha animation from fully opaque to fully transparent over 300
        // milliseconds and run it on the content view.
        switch (this.option) {
            case 0:
                {
                    CounterCardBinding binding = (CounterCardBinding) viewProvider;
                    // A null binding fails here with a Kotlin null check, before any animation is
                    // created.
                    Intrinsics.checkNotNullParameter(binding, "$imgDetailsBinding");
                    Animation animation = new AlphaAnimation(1.0F, 0.0F);
                    animation.setDuration(300L);
                    binding.contentView.startAnimation(animation);
                    return;
                }
            default:
                {
                    CounterCardBinding binding = (CounterCardBinding) viewProvider;
                    Intrinsics.checkNotNullParameter(binding, "$imgDetailsBinding");
                    Animation animation = new AlphaAnimation(1.0F, 0.0F);
                    animation.setDuration(300L);
                    binding.contentView.startAnimation(animation);
                    return;
                }
        }
    }
}
