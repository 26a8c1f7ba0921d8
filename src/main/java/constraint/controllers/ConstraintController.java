/*
 * Base class for controllers that each watch one constraint. Each keeps the IDs of the work specs
 * that need its constraint and registers with a ConstraintTracker while that set is non-empty.
 * replace rebuilds the ID set and joins or leaves the tracker. The first controller to join makes
 * the tracker compute its initial state and start tracking. onConstraintState turns a tracker
 * state into a report to a WorkConstraintsTracker. When the state is present and not constrained,
 * it sends the IDs that the tracker also confirms through isConstraintMet to onConstraintsMet.
 * Otherwise it sends every matching ID to onConstraintsNotMet.
 */
package constraint.controllers;

import androidx.work.Logger;

import model.WorkSpec;

import constraints.ConstraintListener;
import constraints.WorkConstraintsTracker;

import trackers.ConstraintTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class ConstraintController {
    /**
     * IDs of the work specs given to the last replace call for which hasConstraint was true.
     */
    public final ArrayList matchingWorkSpecIds = new ArrayList();
    /**
     * Stays null until this controller first joins a tracker; a null state is reported as not met.
     */
    public Object currentState;
    /**
     * While null, onConstraintState reports nothing.
     */
    public ConstraintCallback callback;
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Decides whether a work spec's ID goes into matchingWorkSpecIds.
     */
    public abstract boolean hasConstraint(WorkSpec workSpec);

    // True while the given tracker state keeps the constraint from being met.
    public abstract boolean isConstrained(Object state);

    /**
     * The old IDs are cleared first, so the set reflects only the work specs passed in this call.
     */
    public final void replace(Collection workSpecs) {
        this.matchingWorkSpecIds.clear();
        Iterator<WorkSpec> it = workSpecs.iterator();
        while (it.hasNext()) {
            WorkSpec workSpec = it.next();
            if (hasConstraint(workSpec)) {
                this.matchingWorkSpecIds.add(workSpec.id);
            }
        }
        // A controller with no matching work specs leaves the tracker but still reports below.
        // That report sends nothing, because the ID list is empty.
        if (this.matchingWorkSpecIds.isEmpty()) {
            this.tracker.removeController(this);
        } else {
            ConstraintTracker tracker = this.tracker;
            synchronized (tracker.lock) {
                // The rest of this block runs only when add reports a change, so a controller
                // already registered does not reset its state here.
                if (tracker.controllers.add(this)) {
                    // Only the first registered controller starts tracking, so the initial state
                    // is computed once for all controllers sharing the tracker.
                    if (tracker.controllers.size() == 1) {
                        tracker.state = tracker.computeInitialState();
                        Logger logger = Logger.get();
                        String tag = ConstraintTracker.TAG;
                        logger.debug(tag, String.format("%s: initial state = %s", new Object[]{tracker.getClass().getSimpleName(), tracker.state}));
                        tracker.startTracking();
                    }
                    this.currentState = tracker.state;
                    // Reports the new state while the tracker lock is held.
                    onConstraintState(this.callback, this.currentState);
                }
            }
        }
        // Runs on every path, so a controller that has just joined reports the same state twice.
        onConstraintState(this.callback, this.currentState);
    }

    public final void onConstraintState(ConstraintCallback constraintCallback, Object state) {
        if (!this.matchingWorkSpecIds.isEmpty() && constraintCallback != null) {
            // The constraint counts as met only when a state exists and isConstrained is false for
            // it.
            if (state != null && !isConstrained(state)) {
                ArrayList matchingIds = this.matchingWorkSpecIds;
                WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) constraintCallback;
                synchronized (constraintsTracker.lock) {
                    ArrayList workSpecIds = new ArrayList();
                    Iterator it = matchingIds.iterator();
                    while (it.hasNext()) {
                        String workSpecId = (String) it.next();
                        // An ID goes into the met list only if the WorkConstraintsTracker also
                        // finds all of its constraints met.
                        if (constraintsTracker.isConstraintMet(workSpecId)) {
                            Logger.get().debug(WorkConstraintsTracker.TAG, "Constraints met for " + workSpecId);
                            workSpecIds.add(workSpecId);
                        }
                    }
                    ConstraintListener constraintListener = constraintsTracker.listener;
                    if (constraintListener != null) {
                        constraintListener.onConstraintsMet(workSpecIds);
                    }
                }
                return;
            }
            // When the state is null or constrained, every matching ID is reported as not met,
            // with no per-ID check.
            ArrayList notMetIds = this.matchingWorkSpecIds;
            WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) constraintCallback;
            synchronized (constraintsTracker.lock) {
                ConstraintListener constraintListener = constraintsTracker.listener;
                if (constraintListener != null) {
                    constraintListener.onConstraintsNotMet(notMetIds);
                }
            }
        }
    }
}
