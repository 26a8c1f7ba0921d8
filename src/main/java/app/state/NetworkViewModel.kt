package app.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.ads.SG

/** Watches the default network through the holder's callback and publishes each change as a [NetworkEvent]. */
class NetworkViewModel(private val holder: SG) : ViewModel() {
    @JvmField
    val networkEvents: MutableLiveData<NetworkEvent> = holder.events

    init {
        holder.x?.registerDefaultNetworkCallback(holder.y!!)
        // The callback tells only of changes: the state starts from the network there is now.
        holder.events.value = if (holder.x?.activeNetwork != null) NetworkAvailable else NetworkLost
    }

    override fun onCleared() {
        holder.x?.unregisterNetworkCallback(holder.y!!)
    }
}
