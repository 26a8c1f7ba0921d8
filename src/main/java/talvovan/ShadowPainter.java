package talvovan;

import androidx.core.graphics.ColorUtils;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {
    public final Path scratch;
    public final Paint transparentPaint;
    public final Paint shadowPaint;
    public final Paint cornerShadowPaint;
    public final Paint edgeShadowPaint;
    public int shadowStartColor;
    public int shadowMiddleColor;
    public int shadowEndColor;
    public static final int[] edgeColors = new int[3];
    public static final float[] edgePositions = {0.0f, 0.5f, 1.0f};
    public static final int[] cornerColors = new int[4];
    public static final float[] cornerPositions = {0.0f, 0.0f, 0.5f, 1.0f};

    // Derives the shadow colors from the base color at alpha 68, 20 and 0.
    public final void setShadowColor(int shadowColor) {
        this.shadowStartColor = ColorUtils.setAlphaComponent(shadowColor, 68);
        this.shadowMiddleColor = ColorUtils.setAlphaComponent(shadowColor, 20);
        this.shadowEndColor = ColorUtils.setAlphaComponent(shadowColor, 0);
        // Only the alpha 68 color is applied to shadowPaint. shadowMiddleColor and shadowEndColor are only
        // stored.
        this.shadowPaint.setColor(this.shadowStartColor);
    }

    public ShadowPainter() {
        this.scratch = new Path();
        Paint clear = new Paint();
        this.transparentPaint = clear;
        Paint shadow = new Paint();
        this.shadowPaint = shadow;
        // This runs before cornerShadowPaint and edgeShadowPaint are assigned, so setShadowColor must touch only
        // shadowPaint and the alpha fields.
        this.setShadowColor(Color.BLACK);
        this.transparentPaint.setColor(Color.TRANSPARENT);
        this.cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
        this.cornerShadowPaint.setStyle(Paint.Style.FILL);
        // edgeShadowPaint copies cornerShadowPaint's flags and FILL style as they are now. Later changes to
        // either paint are not shared.
        this.edgeShadowPaint = new Paint(this.cornerShadowPaint);
    }
}
