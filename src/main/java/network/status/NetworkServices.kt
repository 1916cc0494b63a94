/*
 * Supplies Context and manager extensions that the network status code uses to obtain the
 * connectivity, Wi-Fi and telephony services and to grade signal strength. Each manager lookup
 * goes through requireNotNull, so a missing service throws IllegalArgumentException instead of
 * returning null. Wi-Fi is graded from RSSI in dBm, and cellular from the platform's 0 to 4 level.
 */
package network.status

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.brivodor.delivery.shared.tools.network.status.details.api.SignalStrengthLevel

internal fun Context.getConnectivityManager() = requireConnectivityManager()

internal fun WifiManager.wifiSignalLevel(): SignalStrengthLevel = rssiToSignalLevel()

internal fun TelephonyManager.telephonySignalLevel(): SignalStrengthLevel? = telephonyToSignalLevel()
internal fun Context.getTelephonyManager() = requireTelephonyManager()
internal fun Context.getWifiManager() = requireWifiManager()

private fun Context.requireConnectivityManager(): ConnectivityManager {
    return requireNotNull(ContextCompat.getSystemService(this, ConnectivityManager::class.java))
}

/**
 * Checks thresholds from strongest to weakest, so the first match wins. For example, -70 fails the
 * -66 check but passes -77, which gives WEAK, and anything below -88 is NONE.
 */
private fun WifiManager.rssiToSignalLevel(): SignalStrengthLevel {
    val rssi = this.connectionInfo.rssi

    return when {
        rssi >= -55 -> SignalStrengthLevel.GREAT
        rssi >= -66 -> SignalStrengthLevel.GOOD
        rssi >= -77 -> SignalStrengthLevel.WEAK
        rssi >= -88 -> SignalStrengthLevel.VERY_WEAK
        else -> SignalStrengthLevel.NONE
    }
}

private fun TelephonyManager.telephonyToSignalLevel(): SignalStrengthLevel? {
    // The signalStrength property is only read on API 28 and later. Older versions, or a null
    // signalStrength, give a null level.
    val level = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        this.signalStrength?.level
    } else null

    // An unreadable level or one outside 0 to 4 maps to null, not NONE, so callers can tell an
    // unknown signal apart from no signal.
    return when (level) {
        4 -> SignalStrengthLevel.GREAT
        3 -> SignalStrengthLevel.GOOD
        2 -> SignalStrengthLevel.WEAK
        1 -> SignalStrengthLevel.VERY_WEAK
        0 -> SignalStrengthLevel.NONE
        else -> null
    }
}

private fun Context.requireTelephonyManager(): TelephonyManager {
    return requireNotNull(ContextCompat.getSystemService(this, TelephonyManager::class.java))
}

private fun Context.requireWifiManager(): WifiManager {
    return requireNotNull(ContextCompat.getSystemService(this, WifiManager::class.java))
}
