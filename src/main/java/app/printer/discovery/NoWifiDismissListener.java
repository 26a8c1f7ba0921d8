/*
 * Fades out the card view of the no-Wi-Fi popup layout when that popup is dismissed. Both switch
 * branches do the same work, so option does not change the result. The binding is fixed at
 * construction.
 */
package app.printer.discovery;

import app.binding.NavCardBinding;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

public final class NoWifiDismissListener implements PopupWindow.OnDismissListener {
    public final int option;
    public final NavCardBinding binding;

    public NoWifiDismissListener(NavCardBinding binding, int option) {
        this.option = option;
        this.binding = binding;
    }

    @Override
    public final void onDismiss() {
        NavCardBinding binding = this.binding;
        switch (this.option) {
            case 0:
                {
                    // A null binding fails here with a Kotlin null check rather than later at the
                    // cardView access.
                    Intrinsics.checkNotNullParameter(binding, "$noWifiBinding");
                    // Opacity runs from 1.0 down to 0.0 across 300 ms.
                    Animation animation = new AlphaAnimation(1.0F, 0.0F);
                    animation.setDuration(300L);
                    ((CardView) binding.cardView).startAnimation(animation);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(binding, "$noWifiBinding");
                    Animation animation = new AlphaAnimation(1.0F, 0.0F);
                    animation.setDuration(300L);
                    ((CardView) binding.cardView).startAnimation(animation);
                    return;
                }
        }
    }
}
