/*
 * Forwards the default network's callbacks to NetworkEventPoster. The Network argument is dropped,
 * so observers learn only which kind of change happened.
 */
package app.service;

import android.net.ConnectivityManager;
import android.net.Network;

/** Default-network callback that hands each change to the event poster. */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkEventPoster binder;

    public DefaultNetworkCallback(NetworkEventPoster binder) {
        this.binder = binder;
    }

    @Override
    public void onAvailable(Network network) {
        binder.onAvailable();
    }

    @Override
    public void onLost(Network network) {
        binder.onLost();
    }

    @Override
    public void onUnavailable() {
        // onUnavailable carries no Network and maps to its own event.
        binder.onUnavailable();
    }
}
