// Stand-in for the chat SDK's session info (obfuscated sc.a_2), as read by the connection manager: whether
// a cached session may auto-connect (d), the request timeout in seconds (f), the session duration (j) and
// whether the session can be restored (k).
package sc

class a_2(
    private val autoConnect: Boolean,
    private val requestTimeoutSeconds: Int,
    private val sessionDurationMillis: Long,
    private val restorable: Boolean
) {
    fun d(): Boolean = autoConnect
    fun f(): Int = requestTimeoutSeconds
    fun j(): Long = sessionDurationMillis
    fun k(): Boolean = restorable
}
