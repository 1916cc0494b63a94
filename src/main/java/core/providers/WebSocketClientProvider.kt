/*
 * Single-method factory that builds a WebSocketClient for a given ConnectionManager.
 */
package core.providers

import app.sendbird.connection.ConnectionManager
import com.sendbird.android.internal.network.ws.WebSocketClient

fun interface WebSocketClientProvider {
    fun create(context: ConnectionManager): WebSocketClient
}
