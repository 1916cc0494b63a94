/*
 * Contract for push handlers that decide on, and act on, the RemoteMessage alone.
 */
package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import com.google.firebase.messaging.RemoteMessage

interface MessageHandlerPlugin {
  val canHandle: (RemoteMessage) -> Boolean
  suspend fun handleMessage(message: RemoteMessage)
}
