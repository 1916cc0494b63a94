/*
 * Routes a Firebase push message to the first plugin whose matcher accepts it. The set's iteration
 * order decides which plugin wins when several match. The result is false only when no plugin
 * matches. Once a plugin is picked, the result is true even if its handler fails.
 */
package app.push

import logging.Logger
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.CancellationException

class PushHandlerImpl(
    handlerPlugins: Set<@JvmSuppressWildcards PushHandlerPlugin>
) : PushHandler {

    private val plugins = handlerPlugins

    override suspend fun handle(message: RemoteMessage): Boolean {
        val plugin = plugins
            .firstOrNull { it.matcher(message) }
        if (plugin == null) {
            Logger.warn("no plugin found to handle push for type ${message.type}")
            return false
        }
        try {
            Logger.info("${plugin::class.simpleName} handling message")
            with(plugin) { message.handle() }
        } catch (e: CancellationException) {
            // cancellation has to reach the calling coroutine
            throw e
        } catch (e: Exception) {
            // Ordinary exceptions are logged here and not rethrown, so the caller still receives
            // true.
            Logger.error(e, "${plugin::class.simpleName} failed handling exception")
        }
        return true
    }
}
