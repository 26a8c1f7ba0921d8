/*
 * The base of the path steps; subclasses draw through inSpace, so they work in builder coordinates
 * while the path itself stays transformed.
 */
package app.pathing;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One drawing step of a PathBuilder, given in the builder's own coordinates.
 */
public abstract class PathSegment {
    public abstract void apply(Matrix transform, Path path);

    /** Runs draw in the untransformed space of the path, then transforms it back. */
    protected static void inSpace(Matrix transform, Path path, Runnable draw) {
        Matrix inverse = new Matrix();
        transform.invert(inverse);
        // For example, with a transform that scales by 2, a path end at (20,20) maps back to
        // (10,10). lineTo(15,15) is then added, and scaling back puts it at (30,30).
        path.transform(inverse);
        draw.run();
        path.transform(transform);
    }
}
