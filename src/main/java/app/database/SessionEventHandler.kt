/*
 * Declares hooks for flushing session work, registering disconnect completion handlers and
 * receiving SDK errors.
 */
package app.database

import app.connection.CompletionHandler
import com.sendbird.android.exception.SendbirdException

interface SessionEventHandler {
    fun flush()

    fun addDisconnectHandler(disconnectHandler: CompletionHandler)

    fun onError(sendbirdException: SendbirdException)
}
