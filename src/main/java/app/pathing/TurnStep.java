/*
 * Wraps one ArcSegment so that a turn can be queued alongside line steps.
 */
package app.pathing;

/**
 * A queued turn along the given arc.
 */
public final class TurnStep {
    public final ArcSegment arc;

    public TurnStep(ArcSegment arc) {
        this.arc = arc;
    }
}
