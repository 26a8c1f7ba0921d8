/*
 * Applies each frame of a ValueAnimator to a target chosen by classId. For id 0 the target is a
 * CardHelper, whose content drawable alpha and animationProgress follow the animated value. For id
 * 1 the target is cast to j and its field d receives the value as alpha. Any other id treats the
 * target as v_2 and either invalidates it or calls s on its Q layer.
 */
package app.ui.card;

import android.animation.ValueAnimator;

import c4.j;
import c4.o_2;

import o1.a_2;
import o1.v_2;

import w1.c_2;

public final class CardAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int classId;
    /**
     * Cast in onAnimationUpdate according to classId; a target of the wrong type throws
     * ClassCastException on the first frame.
     */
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
                // The animated value must be a Float, as ValueAnimator.ofFloat produces; a value
                // of 0.5 gives alpha (int) 127.5 = 127.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                cardHelper.contentDrawable.setAlpha((int) (255.0f * floatValue));
                // Stored so that setCheckedAnimated can start a reversed animation from wherever
                // this one stopped.
                cardHelper.animationProgress = floatValue;
                break;
            case 1:
                o_2 owner = (j) this.target;
                owner.getClass();
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                owner.d.setAlpha(floatValue2);
                break;
            default:
                v_2 drawable = (v_2) this.target;
                a_2 updateMode = drawable.l0;
                // A null mode counts as AUTOMATIC, so only an explicit ENABLED takes the
                // invalidateSelf path.
                if ((updateMode != null ? updateMode : a_2.AUTOMATIC) == a_2.ENABLED) {
                    drawable.invalidateSelf();
                    break;
                } else {
                    c_2 layer = drawable.Q;
                    if (layer != null) {
                        layer.s(drawable.y.b());
                    }
                    break;
                }
        }
    }
}
