package app.service

import app.state.ResetCompleted
import app.state.ResetIgnored
import app.state.ResetStarted
import com.google.android.gms.internal.ads.NetworkMonitor

/** Receives the network callback's events (on a binder thread) and posts them to the holder. */
class ServiceBinder(private val holder: NetworkMonitor) {
    fun onAvailable() = holder.events.postValue(ResetStarted)

    fun onLost() = holder.events.postValue(ResetCompleted)

    fun onUnavailable() = holder.events.postValue(ResetIgnored)
}
