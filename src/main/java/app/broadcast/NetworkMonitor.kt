package app.broadcast

import android.net.ConnectivityManager
import android.net.Network

/**
 * The chat layer's network state, kept up to date from the system's default network: connected
 * while a default network is available.
 */
class NetworkMonitor(manager: ConnectivityManager) : l_2() {
    init {
        q(manager.activeNetwork != null)
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = q(true)

            override fun onLost(network: Network) = q(false)
        })
    }
}
