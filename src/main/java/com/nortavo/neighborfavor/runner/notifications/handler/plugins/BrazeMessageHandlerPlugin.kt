/*
 * Routes Firebase messages that Braze identifies as its own pushes to Braze: the matcher selects
 * them, and handle passes each one, with the stored context, to Braze's handler.
 */
package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import android.content.Context
import app.push.PushHandlerPlugin
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class BrazeMessageHandlerPlugin(
    private val context: Context
) : PushHandlerPlugin {

    override val matcher: (RemoteMessage) -> Boolean = {
        BrazeFirebaseMessagingService.isBrazePushNotification(it)
    }

    override suspend fun RemoteMessage.handle() {
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, this)
    }
}
