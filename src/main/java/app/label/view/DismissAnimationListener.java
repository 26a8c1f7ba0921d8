/*
 * Fades out a bound container view when a popup closes. onDismiss checks that the binding is
 * present, builds an alpha animation from fully opaque to fully transparent lasting 300 ms, and
 * starts it on binding.container. The listener keeps no state of its own besides the id and the
 * binding passed in at construction, so the same instance can be attached to one popup and reused
 * across its dismissals.
 */
package app.label.view;

import android.view.animation.AlphaAnimation;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.NavCardBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when a popup closes. Every branch does the same fade of binding.container, whatever the
 * classId.
 */
public final class DismissAnimationListener implements PopupWindow.OnDismissListener {
    /**
     * Picks a branch in onDismiss, but every branch runs the same steps, so its value never
     * changes what happens.
     */
    public final int classId;
    /**
     * Holds the container that is faded; it must be non-null by the time the popup closes, or the
     * check in onDismiss throws.
     */
    public final NavCardBinding binding;

    public DismissAnimationListener(NavCardBinding navCardBinding, int classId) {
        this.classId = classId;
        this.binding = navCardBinding;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.classId) {
            case 0:
                // Throws NullPointerException naming $noStorageBinding when binding is null,
                // before any animation is created.
                Intrinsics.checkNotNullParameter(this.binding, "$noStorageBinding");
                // Runs from alpha 1.0 to 0.0 over 300 ms. No fill-after is set, so the view is
                // drawn at its normal opacity again once the animation ends.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(300L);
                ((ConstraintLayout) this.binding.container).startAnimation(alphaAnimation);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.binding, "$noStorageBinding");
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation2.setDuration(300L);
                ((ConstraintLayout) this.binding.container).startAnimation(alphaAnimation2);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(this.binding, "$noStorageBinding");
                AlphaAnimation alphaAnimation3 = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation3.setDuration(300L);
                ((ConstraintLayout) this.binding.container).startAnimation(alphaAnimation3);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(this.binding, "$noStorageBinding");
                AlphaAnimation alphaAnimation4 = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation4.setDuration(300L);
                ((ConstraintLayout) this.binding.container).startAnimation(alphaAnimation4);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(this.binding, "$noStorageBinding");
                AlphaAnimation alphaAnimation5 = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation5.setDuration(300L);
                ((ConstraintLayout) this.binding.container).startAnimation(alphaAnimation5);
                break;
            // Ids outside 0 to 4 still get the same fade, so no classId value skips the animation.
            default:
                Intrinsics.checkNotNullParameter(this.binding, "$noStorageBinding");
                AlphaAnimation alphaAnimation6 = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation6.setDuration(300L);
                ((ConstraintLayout) this.binding.container).startAnimation(alphaAnimation6);
                break;
        }
    }
}
