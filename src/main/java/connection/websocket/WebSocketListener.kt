package connection.websocket

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.DnsLookUpResult

/**
 * Told what happens on a chat socket, each call naming the socket it comes from.
 */
interface WebSocketListener {
    /** The host of the socket about to be opened. */
    fun onHostUrlChanged(hostUrl: String) {}
    fun onOpened(webSocketId: String, dnsLookUpResult: DnsLookUpResult?)
    fun onMessage(webSocketId: String, payload: String)
    fun onClosed(webSocketId: String, unexpectedly: Boolean, e: SendbirdException)
    fun onError(
        webSocketId: String,
        unexpectedly: Boolean,
        dnsLookUpResult: DnsLookUpResult?,
        e: SendbirdException
    )
}
