/*
 * A plain holder shared by the factory, the callback chain and the view model. events is the
 * single LiveData that the poster writes and the view model exposes.
 */
package app.service;

import android.net.ConnectivityManager;

import androidx.lifecycle.MutableLiveData;

import app.state.NetworkEvent;

/** The app's network monitor: the connectivity service, its callback and the events it posts. */
public final class NetworkMonitor {
    public ConnectivityManager connectivityManager;
    public DefaultNetworkCallback networkCallback;
    public final MutableLiveData<NetworkEvent> events = new MutableLiveData<>();
}
