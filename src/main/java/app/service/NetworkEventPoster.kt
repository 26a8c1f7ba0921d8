/*
 * postValue may be called from any thread and delivers on the main thread. Several posts made
 * before delivery collapse to the latest one.
 */
package app.service

import app.state.NetworkLost
import app.state.NetworkUnavailable
import app.state.NetworkAvailable

/** Receives the network callback's events (on a binder thread) and posts them to the holder. */
class NetworkEventPoster(private val holder: NetworkMonitor) {
    fun onAvailable() = holder.events.postValue(NetworkAvailable)

    fun onLost() = holder.events.postValue(NetworkLost)

    fun onUnavailable() = holder.events.postValue(NetworkUnavailable)
}
