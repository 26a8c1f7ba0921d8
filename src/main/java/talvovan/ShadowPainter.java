package talvovan;

import androidx.core.graphics.ColorUtils;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {
    public final Path path;
    public final Paint clearPaint;
    public final Paint shadowPaint;
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public int startAlpha;
    public int middleAlpha;
    public int endAlpha;
    public static final int[] startColors = new int[3];
    public static final float[] startPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] endColors = new int[4];
    public static final float[] endPositions = {0.0f, 0.0f, 0.5f, 1.0f};

    // Derives the shadow colors from the base color at alpha 68, 20 and 0.
    public final void setBaseColor(int color) {
        this.startAlpha = ColorUtils.setAlphaComponent(color, 68);
        this.middleAlpha = ColorUtils.setAlphaComponent(color, 20);
        this.endAlpha = ColorUtils.setAlphaComponent(color, 0);
        // Only the alpha 68 color is applied to shadowPaint. middleAlpha and endAlpha are only
        // stored.
        this.shadowPaint.setColor(this.startAlpha);
    }

    public ShadowPainter() {
        this.path = new Path();
        Paint clear = new Paint();
        this.clearPaint = clear;
        Paint shadow = new Paint();
        this.shadowPaint = shadow;
        // This runs before cornerPaint and edgePaint are assigned, so setBaseColor must touch only
        // shadowPaint and the alpha fields.
        this.setBaseColor(-16777216);
        this.clearPaint.setColor(0);
        this.cornerPaint = new Paint(4);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        // edgePaint copies cornerPaint's flags and FILL style as they are now. Later changes to
        // either paint are not shared.
        this.edgePaint = new Paint(this.cornerPaint);
    }
}
