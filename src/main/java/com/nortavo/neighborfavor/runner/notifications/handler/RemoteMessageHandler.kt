/*
 * Routes an incoming push message through three tiers of handlers and stops at the first one that
 * claims it. Raw-message plugins are tried first, in the order they were added. If none handles
 * the message, it is parsed once into an AlertNotification and offered to the payload plugins in
 * order, and only then does the optional fallback run. A plugin that throws is logged and treated
 * as not having handled the message, so the next one gets a turn, while coroutine cancellation is
 * always rethrown. Registration only appends to plain lists that every handleMessage call
 * iterates.
 */
package com.nortavo.neighborfavor.runner.notifications.handler

import app.notifications.model.AlertNotification
import logging.Logger
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.MessageHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.PayloadMessageHandlerPlugin
import java.util.concurrent.CancellationException

class RemoteMessageHandler(
    private val parsePayload: PayloadParser
) {
    /**
     * There is at most one fallback, and a later setFallbackHandler call replaces the earlier one.
     * While it is null, messages no tier handles are dropped without any log.
     */
    private var fallbackHandlerPlugin: (suspend (RemoteMessage) -> Unit)? = null
    private val messageHandlerPlugins: MutableList<MessageHandlerPlugin> = ArrayList()
    private val payloadHandlerPlugins: MutableList<PayloadMessageHandlerPlugin> = ArrayList()

    /**
     * These wrapper types only label which tier failed in the logged failure. They are never
     * thrown out of this class.
     */
    private class MessageHandlerPluginException(cause: Throwable) : RuntimeException(cause)
    private class NotificationPayloadHandlerPluginException(cause: Throwable) : RuntimeException(cause)
    private class FallbackHandlerPluginException(cause: Throwable) : RuntimeException(cause)

    fun setFallbackHandler(fallback: suspend (RemoteMessage) -> Unit) {
        fallbackHandlerPlugin = fallback
    }

    fun addMessageHandlerPlugin(plugin: MessageHandlerPlugin) {
        messageHandlerPlugins.add(plugin)
    }

    fun addPayloadHandlerPlugin(plugin: PayloadMessageHandlerPlugin) {
        payloadHandlerPlugins.add(plugin)
    }

    suspend fun handleMessage(message: RemoteMessage) {
        // The early return keeps later tiers from seeing a message that is already handled, so
        // payload parsing is skipped whenever a raw-message plugin claims it.
        if(handleWithMessagePlugins(message)) return
        if(handleWithNotificationPayloadPlugins(message)) return
        handleWithFallback(message)
    }

    private suspend fun handleWithMessagePlugins(message: RemoteMessage): Boolean {
        messageHandlerPlugins.forEach {
            val handled = runMessagePlugin(it, message)
            if (handled) return true
        }
        return false
    }


    private suspend fun handleWithFallback(message: RemoteMessage) {
        val plugin = fallbackHandlerPlugin ?: return
        try {
            plugin.invoke(message)
        } catch (error: Throwable) {
            // Cancellation has to reach the caller; other failures are only logged
            if(error is CancellationException) throw error
            val ex = RemoteMessageHandler.FallbackHandlerPluginException(error)
            Logger.tag("RemoteMessageHandler").logFailure(
                ex,
                "Fallback message handler ${plugin::class.simpleName}.handleMessage(...) has failed"
            )
        }
    }

    private suspend fun handleWithNotificationPayloadPlugins(message: RemoteMessage): Boolean {
        // Parsing happens once per message, before any payload plugin runs, and all of them share
        // the result. A parse exception is logged and, like a null result, makes this tier report
        // unhandled, so the fallback still runs.
        val payload = try {
            parsePayload.parsePayload(message)
        } catch (e: Throwable) {
            if(e is CancellationException) throw e
            Logger.tag("RemoteMessageHandler").logFailure(
                RemoteMessageHandler.NotificationPayloadHandlerPluginException(e),
                "Payload parsing has failed"
            )
            null
        } ?: return false
        payloadHandlerPlugins.forEach {
            val handled = runPayloadPlugin(it, message, payload)
            if (handled) return true
        }
        return false
    }

    private suspend fun runMessagePlugin(plugin: MessageHandlerPlugin, message: RemoteMessage): Boolean {
       try {
           // canHandle sits inside the try as well, so a check that throws is logged and that
           // plugin is skipped instead of ending the chain. If handleMessage throws after doing
           // some work, false is returned, and later plugins or the fallback may also act on the
           // same message.
           val canHandle = plugin.canHandle(message)
           if (!canHandle) return false
           plugin.handleMessage(message)
           Logger.tag("RemoteMessageHandler").logMessage("${plugin::class.simpleName} has handled the push")
           return true
       } catch (e: Throwable) {
           if(e is CancellationException) throw e
           val ex = RemoteMessageHandler.MessageHandlerPluginException(e)
           Logger.tag("RemoteMessageHandler").logFailure(
               ex,
               "${plugin::class.simpleName}.handleMessage(...) has failed"
           )
           return false
       }
    }

    private suspend fun runPayloadPlugin(
        plugin: PayloadMessageHandlerPlugin,
        message: RemoteMessage,
        payload: AlertNotification
    ): Boolean {
        try {
            // This follows the same contract as runMessagePlugin, but both the check and the
            // handler receive the parsed payload along with the raw message.
            val canHandle = plugin.canHandle(message, payload)
            if (!canHandle) return false
            plugin.handleMessage(message, payload)
            Logger.tag("RemoteMessageHandler").logMessage("${plugin::class.simpleName} has handled the push")
            return true
        } catch (e: Throwable) {
            if(e is CancellationException) throw e
            val ex = RemoteMessageHandler.NotificationPayloadHandlerPluginException(e)
            Logger.tag("RemoteMessageHandler").logFailure(
                ex,
                "${plugin::class.simpleName}.handleMessage(...) has failed"
            )
            return false
        }

    }
}
