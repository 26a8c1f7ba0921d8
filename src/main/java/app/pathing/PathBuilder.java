/*
 * Builds a path as a list of drawable segments plus a queue of pending steps, tracking the current
 * point and a heading in degrees. lineTo records a line segment and queues a turn, then a line
 * step; drawTo replays only the segments into an Android Path through a Matrix, and reset empties
 * both lists.
 */
package app.pathing;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
    public final ArrayList<PathSegment> segments = new ArrayList<>();
    public final ArrayList pendingOps = new ArrayList<>();
    public float currentX, currentY;
    public float pivotX, pivotY;
    public float heading, endHeading;

    public PathBuilder() {
        reset(0.0F, 270.0F, 0.0F);
    }

    // Queues an arc step from the current heading, but only for turns of at most 180 degrees.
    public final void turnTo(float to) {
        float from = heading;
        if (from == to) {
            return;
        }

        // Normalises the turn into 0 to 360: from 350 to 10 gives (10 - 350 + 360) % 360 = 20 and
        // queues an arc of 20, while from 10 to 350 gives 340, queues nothing and leaves heading
        // unchanged.
        float diff = (to - from + 360.0F) % 360.0F;
        if (diff > 180)
            return;

        ArcSegment turn = new ArcSegment(currentX, currentY, currentX, currentY);
        turn.startAngle = heading;
        turn.sweepAngle = diff;
        pendingOps.add(new TurnStep(turn));
        heading = to;
    }

    public final void drawTo(Matrix m, Path p) {
        var size = segments.size();
        for (int i = 0; i < size; i++) {
            segments.get(i).apply(m, p);
        }
    }

    public final void lineTo(float x, float y) {
        LineSegment line = new LineSegment();
        line.endX = x;
        line.endY = y;
        segments.add(line);
        LineStep move = new LineStep(line, currentX, currentY);
        // turnTo runs before the line step is queued so any arc comes first; heading is then set
        // to the line's angle plus 270 even when turnTo skipped the turn.
        float turnHeading = move.getAngle() + 270.0F;
        float newHeading = move.getAngle() + 270.0F;
        turnTo(turnHeading);
        pendingOps.add(move);
        heading = newHeading;
        currentX = x;
        currentY = y;
    }

    // Starts a new path at (0, startY) facing startHeading.
    public final void reset(float startY, float startHeading, float sweep) {
        pivotX = 0.0f;
        pivotY = startY;
        currentX = 0.0f;
        currentY = startY;
        heading = startHeading;
        // For startHeading 270 and sweep 180 this gives 450 % 360 = 90.
        endHeading = (startHeading + sweep) % 360;
        segments.clear();
        pendingOps.clear();
    }
}
