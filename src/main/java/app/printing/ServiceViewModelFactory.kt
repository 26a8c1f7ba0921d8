package app.printing

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.service.ServiceBinder
import app.service.ServiceViewModel
import com.google.android.gms.internal.ads.NetworkMonitor
import com.google.android.gms.internal.ads.DefaultNetworkCallback

/**
 * Always returns a ServiceViewModel, whatever class is requested; the unchecked cast means a
 * request for another class fails only where the result is used.
 */
class ServiceViewModelFactory(
    val context: Context
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val appContext = context
        val holder = NetworkMonitor()

        val systemService = appContext.getSystemService(Context.CONNECTIVITY_SERVICE)
        // The holder gets its connectivity manager before the binder is built from it.
        holder.connectivityManager = systemService as ConnectivityManager

        val binder = ServiceBinder(holder)
        holder.networkCallback = DefaultNetworkCallback(binder)

        @Suppress("UNCHECKED_CAST")
        return ServiceViewModel(holder) as T
    }
}
