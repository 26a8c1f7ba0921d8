/*
 * Controls work specs whose required network type code is 5. On API 26 and above, it treats the
 * constraint as met only when the network is both connected and metered.
 */
package constraint.controllers;

import androidx.work.Logger;

import android.os.Build;

import constraints.NetworkState;

import model.WorkSpec;

import trackers.ConstraintTracker;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 5;
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkState networkState = (NetworkState) value;
        // Below API 26 the metered flag is ignored, so any connected network counts as met.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            return !networkState.connected;
        } else if (networkState.connected && networkState.metered) {
            return false;
        } else {
            return true;
        }
    }

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
    }
}
