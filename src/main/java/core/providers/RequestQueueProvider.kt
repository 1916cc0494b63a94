/*
 * Single-method factory that builds a RequestQueue from a ConnectionManager, a ConnectionHandler
 * and a SessionHandle; a lambda can implement it.
 */
package core.providers

import app.connection.ConnectionHandler
import app.sendbird.connection.ConnectionManager
import app.sendbird.connection.SessionHandle
import network.RequestQueue

fun interface RequestQueueProvider {
    fun create(
        context: ConnectionManager,
        commandRouter: ConnectionHandler,
        sessionInterface: SessionHandle
    ): RequestQueue
}
