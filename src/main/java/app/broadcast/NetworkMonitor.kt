package app.broadcast

import android.net.ConnectivityManager
import android.net.Network

/**
 * The chat layer's network state, kept up to date from the system's default network: connected
 * while a default network is available.
 */
class NetworkMonitor(manager: ConnectivityManager) : NetworkConnectivityState() {
    init {
        setConnected(manager.activeNetwork != null)
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = setConnected(true)

            override fun onLost(network: Network) = setConnected(false)
        })
    }
}
