/*
 * Publishes one shared stream of connectivity states by combining the device-idle state with
 * default-network callbacks. The idle flow feeds flatMapLatest, which emits a fixed Disconnected
 * or collects the network flow, and each switch cancels the previous inner flow so its
 * registration ends. Both inner flows are callbackFlows whose callbacks exist only while something
 * collects them.
 */
package connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.PowerManager
import androidx.core.content.ContextCompat
import app.flow.FlowHelpers
import app.flow.throttleLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import tracker.ConnectivityTracker
import tracker.ConnectivityTracker.ConnectivityState

class ConnectivityTrackerImpl(
    private val context: Context,
    scope: CoroutineScope
) : ConnectivityTracker {

    // While the device is restricted by idle mode, report no connectivity instead of listening to the network.
    override val connectivityStatus: Flow<ConnectivityState> = FlowHelpers.shareIn(
        createIdleStateFlow()
            .throttleLatest(1000)
            .flatMapLatest { isIdle ->
                if (isIdle) flowOf(ConnectivityState.Disconnected) else createConnectivityStatusFlow()
            },
        scope,
        SharingStarted.WhileSubscribed(0, 0),
        1
    )

    /**
     * Each collection registers a fresh default-network callback, and awaitClose keeps it alive
     * until the collector is cancelled, for example by flatMapLatest when idle mode starts.
     */
    private fun createConnectivityStatusFlow(): Flow<ConnectivityState> = callbackFlow {
        // Gives collectors a first value when there is no active network; otherwise the first
        // value comes from the callback.
        if (context.requiredConnectivityManager.activeNetwork == null) {
            trySend(ConnectivityState.Disconnected)
        }
        val connectivityCallback = object : ConnectivityManager.NetworkCallback() {

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                // Order matters here: a validated network is Connected even if other checks fail,
                // and one with INTERNET and NOT_RESTRICTED but no VALIDATED gives Limited.
                when {
                    networkCapabilities.isValidatedInternet -> trySend(ConnectivityState.Connected)
                    networkCapabilities.isMaybeOnline -> trySend(ConnectivityState.Limited)
                    else -> trySend(ConnectivityState.Disconnected)
                }
            }

            override fun onLost(network: Network) {
                trySend(ConnectivityState.Disconnected)
            }
        }

        context.requiredConnectivityManager.registerDefaultNetworkCallback(connectivityCallback)
        awaitClose { context.requiredConnectivityManager.unregisterNetworkCallback(connectivityCallback) }
    }

    /**
     * Emits the restriction state once on start and again on every idle-mode change broadcast,
     * until collection ends and the receiver is unregistered.
     */
    private fun createIdleStateFlow(): Flow<Boolean> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Rereads PowerManager instead of the intent, so each emission reflects the
                // current values.
                trySend(isDeviceIdleRestricted())
            }
        }

        trySend(isDeviceIdleRestricted())

        val filter = IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)
        context.registerReceiver(receiver, filter)

        awaitClose { context.unregisterReceiver(receiver) }
    }

    // Idle mode only matters when the app is not exempted from battery optimizations.
    private fun isDeviceIdleRestricted(): Boolean {
        // requireNotNull throws IllegalArgumentException if the service is missing.
        val powerManager = requireNotNull(ContextCompat.getSystemService(context, PowerManager::class.java))
        return powerManager.isDeviceIdleMode && !powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

}
