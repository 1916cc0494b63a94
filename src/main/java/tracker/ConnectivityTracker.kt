package tracker

import kotlinx.coroutines.flow.Flow

/**
 * Reports whether the device can reach the network, as it changes.
 */
interface ConnectivityTracker {

    val connectivityStatus: Flow<ConnectivityState>

    enum class ConnectivityState {
        /** A network is up but not yet known to reach the internet. */
        Available,
        /** A validated internet connection. */
        Connected,
        /** A network that may be online but is not validated. */
        Limited,
        Disconnected,
    }
}
