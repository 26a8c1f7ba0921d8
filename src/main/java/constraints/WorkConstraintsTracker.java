/*
 * The constructor makes this tracker every controller's callback. isConstraintMet asks every
 * controller under one lock, so checks do not interleave.
 */
package constraints;

import androidx.work.Logger;

import java.util.List;

import constraint.controllers.ConstraintCallback;
import constraint.controllers.ConstraintController;

/**
 * Gathers the controllers of all constraints and tells the listener which work specs can run.
 */
public final class WorkConstraintsTracker implements ConstraintCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final Object lock = new Object();
    public final ConstraintListener listener;
    public final List<ConstraintController> controllers;

    public WorkConstraintsTracker(ConstraintListener listener, List<ConstraintController> controllers) {
        this.listener = listener;
        this.controllers = controllers;
        for (ConstraintController controller : controllers) {
            // Without this, controllers would report their state to nobody.
            controller.callback = this;
        }
    }

    /** False while any controller that tracks the id holds a state that keeps it constrained. */
    public boolean isConstraintMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController c : controllers) {
                // A null currentState means no state is known yet, and it never blocks. Example: a
                // controller whose state isConstrained and whose list holds "a" gives false for
                // "a", while "b" is not in its list and passes. With no controllers the answer is
                // true.
                if (c.currentState != null && c.isConstrained(c.currentState) && c.matchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, "Work " + workSpecId + " constrained by " + c.getClass().getSimpleName());
                    return false;
                }
            }
            return true;
        }
    }
}
