package app.broadcast

/**
 * The chat layer's record of network connectivity: null until a state is reported, then the last
 * reported state.
 */
open class NetworkConnectivityState {
    @Volatile
    private var connected: Boolean? = null

    fun isConnected(): Boolean? = connected

    fun setConnected(value: Boolean) {
        connected = value
    }
}
