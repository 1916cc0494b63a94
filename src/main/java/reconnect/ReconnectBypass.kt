package reconnect

/**
 * The flags of an interrupted reconnect that a disconnected state hands on to the reconnecting
 * state it moves to at once.
 */
class ReconnectBypass(
    private val lazyCallNotAllowed: Boolean,
    private val callReconnectionStated: Boolean = false,
    private val fromPublic: Boolean = false
) {
    fun getLazyCallNotAllowed(): Boolean = lazyCallNotAllowed

    fun getCallReconnectionStated(): Boolean = callReconnectionStated

    fun getFromPublic(): Boolean = fromPublic

    override fun toString(): String =
        "ReconnectBypass(lazyCallNotAllowed=$lazyCallNotAllowed, callReconnectionStated=$callReconnectionStated, fromPublic=$fromPublic)"
}
