package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import com.google.firebase.messaging.RemoteMessage

/**
 * Used to do nothing with inventory based messages.
 */
class NoOpHandlerPlugin : MessageHandlerPlugin {
    /**
     * Both inventory types are accepted and then dropped, so they produce no notification.
     */
    override val canHandle: (RemoteMessage) -> Boolean = {
        it.data["type"] == "shopping_inventory_update" || it.data["type"] == "shopping_audit_result"
    }

    override suspend fun handleMessage(message: RemoteMessage) {
        // Do nothing
    }
}
