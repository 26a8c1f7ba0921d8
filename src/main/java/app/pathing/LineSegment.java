/*
 * Appends a straight line in builder coordinates; an end left unset defaults to the origin.
 */
package app.pathing;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * A straight line to (endX, endY).
 */
public final class LineSegment extends PathSegment {
    public float endX, endY;

    @Override
    public void apply(Matrix transform, Path path) {
        inSpace(transform, path, () -> path.lineTo(endX, endY));
    }
}
