/*
 * Appends an arc to a path, drawing it in builder coordinates through PathSegment.inSpace.
 */
package app.pathing;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * An arc of the oval in (left, top, right, bottom), from startAngle over sweepAngle degrees.
 */
public final class ArcSegment extends PathSegment {
    public final RectF oval;
    /**
     * Both angles start at 0, and Android measures angles clockwise from the positive x axis.
     */
    public float startAngle, sweepAngle;

    public ArcSegment(float left, float top, float right, float bottom) {
        this.oval = new RectF(left, top, right, bottom);
    }

    @Override
    public void apply(Matrix transform, Path path) {
        // forceMoveTo false joins the current point to the arc's start with a line, rather than
        // starting a new contour.
        inSpace(transform, path, () -> path.arcTo(oval, startAngle, sweepAngle, false));
    }
}
