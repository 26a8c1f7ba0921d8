package app.printing;

import androidx.lifecycle.Observer;

import app.media.DocumentUtils;
import app.state.NetworkLost;
import app.state.NetworkEvent;
import app.state.NetworkUnavailable;
import app.state.NetworkAvailable;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * LiveData observer that responds to network-related state changes.
 */
public final class ResetStateObserver implements Observer, FunctionAdapter {
    @Override
    public final void onChanged(Object value) {
        // This logic repeats ResetStateFunction.invoke and must stay in step with it. A value that
        // is not a NetworkEvent throws ClassCastException.
        NetworkEvent networkEvent = (NetworkEvent) value;
        if (Intrinsics.areEqual(networkEvent, NetworkAvailable.INSTANCE)) {
            DocumentUtils.networkAvailable.setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(networkEvent, NetworkLost.INSTANCE)) {
            DocumentUtils.networkAvailable.setValue(Boolean.FALSE);
            DocumentUtils.printerConnected = false;
            DocumentUtils.printerName = "";
        } else {
            // The result is discarded, so NetworkUnavailable and any other event leave the state
            // unchanged.
            Intrinsics.areEqual(networkEvent, NetworkUnavailable.INSTANCE);
        }

    }

    @Override
    public final Function getFunctionDelegate() {
        return ResetStateFunction.instance;
    }

    @Override
    public final boolean equals(Object other) {
        // Every instance returns the same delegate, so any two ResetStateObserver instances
        // compare equal.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        // Hashes the shared delegate, which keeps this consistent with equals.
        return this.getFunctionDelegate().hashCode();
    }
}
