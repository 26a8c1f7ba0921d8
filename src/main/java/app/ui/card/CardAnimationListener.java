package app.ui.card;

import android.animation.ValueAnimator;

/**
 * Update listener of CardHelper's checked-content fade (classId 0); target must be that CardHelper.
 */
public final class CardAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int classId;
    public final Object target;

    public CardAnimationListener(Object obj, int classId) {
        this.classId = classId;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.classId) {
            case 0:
                CardHelper cardHelper = (CardHelper) this.target;
                cardHelper.getClass();
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The fraction 0..1 is scaled to the 0..255 drawable alpha and truncated, e.g. 0.5
                // gives 127.
                cardHelper.contentDrawable.setAlpha((int) (255.0f * floatValue));
                cardHelper.animationProgress = floatValue;
                break;
        }
    }
}
