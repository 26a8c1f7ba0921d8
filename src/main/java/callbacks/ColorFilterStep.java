/*
 * One object serves both Rx roles. As a Function it maps a saturation float to a colour-matrix
 * filter, and as a Consumer it sets that filter on target, which must be an ImageView.
 */
package callbacks;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Rx callbacks of the editor previews by case: 3 puts a preview filter on the view, 4 turns a
 * saturation value into that filter. The shown bitmap stays the one apply works on.
 */
public final class ColorFilterStep implements Consumer<ColorFilter>, Function<Float, ColorFilter> {
    public final Object target;
    public final int caseId;

    public ColorFilterStep(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void accept(ColorFilter filter) {
        ((ImageView) target).setColorFilter(filter);
    }

    @Override
    public ColorFilter apply(Float value) {
        ColorMatrix matrix = new ColorMatrix();
        // A value of 0 gives greyscale, 1 leaves colours as they are and values above 1 strengthen
        // them, so 0.5 is halfway to grey.
        matrix.setSaturation(value);
        return new ColorMatrixColorFilter(matrix);
    }
}
