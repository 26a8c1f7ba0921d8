/*
 * Function form of the network-event handler, returned by ResetStateObserver as its function
 * delegate. It updates the shared state in DocumentUtils: NetworkAvailable sets networkAvailable
 * to true, while NetworkLost sets it to false, clears printerConnected and empties printerName.
 * Any other event leaves that state unchanged, and the function always returns Unit.
 */
package app.printing;

import app.media.DocumentUtils;
import app.state.NetworkLost;
import app.state.NetworkEvent;
import app.state.NetworkUnavailable;
import app.state.NetworkAvailable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Responds to network-related state changes.
 */
public final class ResetStateFunction extends Lambda implements Function1 {
    /**
     * Single shared instance; ResetStateObserver's equals and hashCode are based on it.
     */
    public static final ResetStateFunction instance = new ResetStateFunction(1);

    public ResetStateFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object event) {
        // An argument that is not a NetworkEvent throws ClassCastException here.
        NetworkEvent networkEvent = (NetworkEvent) event;
        // A found network marks network available. A lost one clears the available flag, printerConnected
        // and printerName.
        if (Intrinsics.areEqual(networkEvent, NetworkAvailable.INSTANCE)) {
            DocumentUtils.networkAvailable.setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(networkEvent, NetworkLost.INSTANCE)) {
            DocumentUtils.networkAvailable.setValue(Boolean.FALSE);
            DocumentUtils.printerConnected = false;
            DocumentUtils.printerName = "";
        } else {
            // NetworkUnavailable or unknown events
            Intrinsics.areEqual(networkEvent, NetworkUnavailable.INSTANCE);
        }

        return Unit.INSTANCE;
    }
}
