/*
 * Subclasses supply the state reading and the start and stop hooks. controllers is a
 * LinkedHashSet, so it ignores duplicates and keeps registration order.
 */
package trackers;

import androidx.work.Logger;

import java.util.LinkedHashSet;
import java.util.Set;

import constraint.controllers.ConstraintController;

/**
 * Tracks one kind of device state (such as the network) for the controllers registered on it;
 * tracking runs while at least one controller is registered.
 */
public abstract class ConstraintTracker {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    public final Object lock = new Object();
    public final Set<ConstraintController> controllers = new LinkedHashSet<>();
    public Object state;

    public abstract Object computeInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public final void removeController(ConstraintController controller) {
        synchronized (lock) {
            // Tracking stops only when this call removed the last controller. Removing a
            // controller that is not registered changes nothing, and the lock keeps the check and
            // the stop together.
            if (controllers.remove(controller) && controllers.isEmpty()) {
                stopTracking();
            }
        }
    }
}
