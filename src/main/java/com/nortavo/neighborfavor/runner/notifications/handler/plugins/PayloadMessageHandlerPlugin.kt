/*
 * Contract for handlers that decide on, and act on, a push using both the RemoteMessage and its
 * parsed AlertNotification payload.
 */
package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import com.google.firebase.messaging.RemoteMessage
import app.notifications.model.AlertNotification

interface PayloadMessageHandlerPlugin {
  val canHandle: (RemoteMessage, AlertNotification) -> Boolean
  suspend fun handleMessage(message: RemoteMessage, payload: AlertNotification)
}
