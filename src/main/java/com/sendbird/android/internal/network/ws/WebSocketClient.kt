package com.sendbird.android.internal.network.ws

import app.command2.SendbirdCommand
import app.json.Either
import com.sendbird.android.exception.SendbirdException
import connection.websocket.WebSocketListener

/**
 * The chat socket: one connection at a time, opened either with a user id and access token (Left)
 * or with a session key (Right).
 */
interface WebSocketClient {
    /** Adds a listener. */
    fun V(listener: WebSocketListener)

    /** Removes a listener. */
    fun v(listener: WebSocketListener)

    /** Opens a new socket, closing the current one, and returns the new socket's id. */
    @Throws(SendbirdException::class)
    fun s(auth: Either<Pair<String, String?>, String>, timeout: Long): String

    /** Writes a command on the open socket. */
    @Throws(SendbirdException::class)
    fun n(command: SendbirdCommand)

    /** Closes the socket; its listeners are told the close was expected. */
    fun a()

    /** Stops pinging the server (the app went to the background). */
    fun c()
}
