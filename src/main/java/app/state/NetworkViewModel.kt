/*
 * Registers the holder's callback at creation and unregisters it when the model is cleared.
 * networkEvents is the holder's own LiveData, so posts from the callback reach observers directly.
 */
package app.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.service.NetworkMonitor

/** Watches the default network through the holder's callback and publishes each change as a [NetworkEvent]. */
class NetworkViewModel(private val holder: NetworkMonitor) : ViewModel() {
    @JvmField
    val networkEvents: MutableLiveData<NetworkEvent> = holder.events

    init {
        // Without a connectivity manager, nothing is registered and the starting event is
        // NetworkLost. Setting value directly requires the main thread.
        holder.connectivityManager?.registerDefaultNetworkCallback(holder.networkCallback!!)
        // The callback tells only of changes: the state starts from the network there is now.
        holder.events.value = if (holder.connectivityManager?.activeNetwork != null) NetworkAvailable else NetworkLost
    }

    override fun onCleared() {
        holder.connectivityManager?.unregisterNetworkCallback(holder.networkCallback!!)
    }
}
