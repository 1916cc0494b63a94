package app.broadcast

/**
 * The chat layer's record of network connectivity: null until a state is reported, then the last
 * reported state.
 */
open class l_2 {
    @Volatile
    private var connected: Boolean? = null

    fun l(): Boolean? = connected

    fun q(value: Boolean) {
        connected = value
    }
}
