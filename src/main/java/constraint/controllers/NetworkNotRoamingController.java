/*
 * Controls work specs whose required network type code is 4, using the connected and roaming flags
 * of the NetworkState it receives.
 */
package constraint.controllers;

import androidx.work.Logger;

import constraints.NetworkState;

import model.WorkSpec;

import trackers.ConstraintTracker;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        // The prefixed tag is computed here but not stored.
        Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        // Only the required network type code decides whether a work spec falls under this
        // controller.
        return workSpec.constraints.requiredNetworkType == 4;
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkState networkState = (NetworkState) value;
        // Met only when connected and not roaming; every other state counts as
        // constrained.
        if (!networkState.connected || networkState.roaming) {
            return true;
        }
        return false;
    }

    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
    }
}
