package app.printing;

import androidx.lifecycle.Observer;

import app.media.DocumentUtils;
import app.state.ResetCompleted;
import app.state.ResetEvent;
import app.state.ResetIgnored;
import app.state.ResetStarted;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * LiveData observer that responds to reset-related state changes.
 */
public final class ResetStateObserver implements Observer, FunctionAdapter {
    @Override
    public final void onChanged(Object value) {
        // This logic repeats ResetStateFunction.invoke and must stay in step with it. A value that
        // is not a ResetEvent throws ClassCastException.
        ResetEvent resetEvent = (ResetEvent) value;
        if (Intrinsics.areEqual(resetEvent, ResetStarted.INSTANCE)) {
            DocumentUtils.networkAvailable.setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(resetEvent, ResetCompleted.INSTANCE)) {
            DocumentUtils.networkAvailable.setValue(Boolean.FALSE);
            DocumentUtils.printerConnected = false;
            DocumentUtils.printerName = "";
        } else {
            // The result is discarded, so ResetIgnored and any other event leave the state
            // unchanged.
            Intrinsics.areEqual(resetEvent, ResetIgnored.INSTANCE);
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
