package host

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf

/**
 * The device's connectivity service as the Robolectric host hands it: like a device on Wi-Fi with working
 * internet, it tells a new default-network callback about the current network and its validated internet.
 */
@Implements(ConnectivityManager::class)
class DeviceNetwork : ShadowConnectivityManager() {

    /** The one-argument form comes here too, with no handler. */
    @Implementation
    override fun registerDefaultNetworkCallback(callback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        super.registerDefaultNetworkCallback(callback, handler)
        announceNetwork()
    }

    private fun announceNetwork() {
        val network = activeNetwork ?: return
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        setNetworkCapabilities(network, capabilities)
    }
}
