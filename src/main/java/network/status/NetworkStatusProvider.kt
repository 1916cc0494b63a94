/*
 * Builds a NetworkStatus snapshot of the active network: its transports, VPN flag, carrier name
 * and a signal level. It returns null when there is no active network, when capabilities are
 * unavailable, or when any lookup throws.
 */
package network.status

import android.annotation.SuppressLint
import android.content.Context
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import networkdetails.AlertPresenter
import networkdetails.NetworkStatus

class NetworkStatusProvider(private val context: Context): AlertPresenter {
    /**
     * runCatching is inline, so the return statements inside it exit getNetworkDetails directly. A
     * thrown exception, such as a requireNotNull failure, is still caught and comes back as null
     * through getOrNull.
     */
    @SuppressLint("MissingPermission")
    override fun getNetworkDetails(): NetworkStatus? = runCatching {
        val connectivityManager = context.getConnectivityManager()
        val active = connectivityManager.activeNetwork ?: return null

        val capabilities = connectivityManager.getNetworkCapabilities(active) ?: return null
        val hasWifi = capabilities.hasTransport(TRANSPORT_WIFI)
        val hasCellular = capabilities.hasTransport(TRANSPORT_CELLULAR)

        // Wi-Fi is checked first, so a network with both transports is graded by Wi-Fi RSSI. Other
        // transports, and cellular on API levels below 28, leave signalLevel null.
        val signalLevel = when {
            hasWifi -> context.getWifiManager().wifiSignalLevel()
            hasCellular -> context.getTelephonyManager().telephonySignalLevel()
            else -> null
        }

        // The carrier name is read from the telephony manager whatever the transport, so it can be
        // filled in even while on Wi-Fi.
        return NetworkStatus(
            hasWifi = hasWifi,
            hasCellular = hasCellular,
            carrierName = context.getTelephonyManager().networkOperatorName,
            vpn = capabilities.hasTransport(TRANSPORT_VPN),
            signalLevel = signalLevel,
        )
    }.getOrNull()
}
