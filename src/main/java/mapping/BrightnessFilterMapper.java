/*
 * The 20 floats form a 4x5 colour matrix whose fifth column is an offset. With bright 20, a red of
 * 100 becomes 120, capped at 255, while alpha is unchanged.
 */
package mapping;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import io.reactivex.functions.Function;

/** Rx mapper by case: 2 turns a brightness offset into the colour filter that previews it. */
public final class BrightnessFilterMapper implements Function<Float, ColorFilter> {
    public final Object target;
    public final int caseId;

    public BrightnessFilterMapper(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public ColorFilter apply(Float value) {
        // The Float is unboxed once here, and the same value fills all three offset slots.
        float bright = value;
        // The same matrix the brightness apply step uses: the offset is added to R, G and B.
        return new ColorMatrixColorFilter(new float[]{1.0F, 0.0F, 0.0F, 0.0F, bright, 0.0F, 1.0F, 0.0F, 0.0F, bright, 0.0F, 0.0F, 1.0F, 0.0F, bright, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
    }
}
