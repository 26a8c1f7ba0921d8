/*
 * A snapshot of three flags that are set once and never change.
 */
package constraints;

/**
 * The state of the active network.
 */
public final class NetworkState {
    public final boolean connected;
    public final boolean metered;
    public final boolean roaming;

    public NetworkState(boolean connected, boolean metered, boolean roaming) {
        this.connected = connected;
        this.metered = metered;
        this.roaming = roaming;
    }
}
