/*
 * The standard 2D rotation is applied to the rect's centre, and the rect is shifted there. A
 * centre at (10, 0) turned 90 degrees about (0, 0) lands at (0, 10), which in screen coordinates
 * is a clockwise turn.
 */
package geometry;

import android.graphics.RectF;

/** Rect geometry for the sticker handles. */
public final class RectRotation {
    private RectRotation() {
    }

    /** Moves the rect so its centre turns by degrees about (cx, cy); its size stays the same. */
    public static void rotateRect(RectF rect, float cx, float cy, float degrees) {
        double rad = Math.toRadians(degrees);
        double cos = Math.cos(rad);
        double sin = Math.sin(rad);
        float dx = rect.centerX() - cx;
        float dy = rect.centerY() - cy;
        float nx = (float) (cx + dx * cos - dy * sin);
        float ny = (float) (cy + dx * sin + dy * cos);
        rect.offset(nx - rect.centerX(), ny - rect.centerY());
    }
}
