/*
 * Sets each color filter that an Rx stream emits on one image view, replacing whatever filter that
 * view had before.
 */
package consumers;

import android.graphics.ColorFilter;
import android.widget.ImageView;

import io.reactivex.functions.Consumer;

/** Rx consumer by case: 3 puts the saturation preview filter on its view. */
public final class ColorFilterConsumer implements Consumer<ColorFilter> {
    /**
     * Must be an ImageView: accept casts it on every call and throws ClassCastException otherwise.
     */
    public final Object target;
    public final int caseId;

    public ColorFilterConsumer(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void accept(ColorFilter filter) {
        ((ImageView) target).setColorFilter(filter);
    }
}
