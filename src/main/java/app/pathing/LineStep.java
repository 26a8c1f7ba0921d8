/*
 * Pairs a line segment with its start point so that its direction can be computed.
 */
package app.pathing;

/**
 * A queued move along a line from (startX, startY); getAngle() is its direction in degrees.
 */
public final class LineStep {
    public final LineSegment line;
    public final float startX, startY;

    public LineStep(LineSegment line, float startX, float startY) {
        this.line = line;
        this.startX = startX;
        this.startY = startY;
    }

    /**
     * The atan of the slope lies between -90 and 90 degrees. Equal x values make the float slope
     * infinite, which gives ±90, and a zero-length step gives NaN.
     */
    public float getAngle() {
        return (float) Math.toDegrees(Math.atan((line.endY - startY) / (line.endX - startX)));
    }
}
