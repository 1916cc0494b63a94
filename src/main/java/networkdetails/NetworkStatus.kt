package networkdetails

import com.brivodor.delivery.shared.tools.network.status.details.api.SignalStrengthLevel

/**
 * What the device's active network is: Wi-Fi and/or cellular, the carrier, whether it runs over a
 * VPN, and its signal level when known.
 */
data class NetworkStatus(
    val hasWifi: Boolean,
    val hasCellular: Boolean,
    val carrierName: String?,
    val vpn: Boolean,
    val signalLevel: SignalStrengthLevel?
)
