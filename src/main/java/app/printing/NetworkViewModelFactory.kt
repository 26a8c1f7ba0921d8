/*
 * Builds a fresh monitoring chain for each request: a NetworkMonitor holding the connectivity
 * service, a callback that forwards to a NetworkEventPoster over that monitor, and the view model
 * that registers the callback.
 */
package app.printing

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.service.NetworkEventPoster
import app.state.NetworkViewModel
import app.service.NetworkMonitor
import app.service.DefaultNetworkCallback

/**
 * Always returns a NetworkViewModel, whatever class is requested; the unchecked cast means a
 * request for another class fails only where the result is used.
 */
class NetworkViewModelFactory(
    val context: Context
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val appContext = context
        val holder = NetworkMonitor()

        val systemService = appContext.getSystemService(Context.CONNECTIVITY_SERVICE)
        // The holder gets its connectivity manager before the binder is built from it.
        holder.connectivityManager = systemService as ConnectivityManager

        val binder = NetworkEventPoster(holder)
        // The callback must be set before the view model is built, because the view model's init
        // registers holder.networkCallback with !!.
        holder.networkCallback = DefaultNetworkCallback(binder)

        @Suppress("UNCHECKED_CAST")
        return NetworkViewModel(holder) as T
    }
}
