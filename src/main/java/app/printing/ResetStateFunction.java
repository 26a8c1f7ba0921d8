package app.printing;

import app.media.DocumentUtils;
import app.state.ResetCompleted;
import app.state.ResetEvent;
import app.state.ResetIgnored;
import app.state.ResetStarted;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Responds to reset-related state changes.
 */
public final class ResetStateFunction extends Lambda implements Function1 {
    /**
     * Shared singleton that ResetStateObserver returns as its delegate, so all those observers
     * hash and compare alike.
     */
    public static final ResetStateFunction instance = new ResetStateFunction(1);

    public ResetStateFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object event) {
        ResetEvent resetEvent = (ResetEvent) event;
        // A started reset marks tasks pending. A completed one clears the pending flag, printerConnected
        // and printerName.
        if (Intrinsics.areEqual(resetEvent, ResetStarted.INSTANCE)) {
            DocumentUtils.networkAvailable.setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(resetEvent, ResetCompleted.INSTANCE)) {
            DocumentUtils.networkAvailable.setValue(Boolean.FALSE);
            DocumentUtils.printerConnected = false;
            DocumentUtils.printerName = "";
        } else {
            // ResetIgnored or unknown events
            Intrinsics.areEqual(resetEvent, ResetIgnored.INSTANCE);
        }

        // Returns Unit for every event, including ones that changed nothing.
        return Unit.INSTANCE;
    }
}
