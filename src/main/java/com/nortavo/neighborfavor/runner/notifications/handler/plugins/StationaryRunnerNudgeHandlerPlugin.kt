/*
 * Shows stationary-runner nudge pushes as system notifications through NotificationChannelManager.
 * It selects them by the parsed payload type and makes no further checks.
 */
package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import android.content.Context
import app.notifications.model.AlertNotification
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.notifications.analytics.showNotification

class StationaryRunnerNudgeHandlerPlugin(
    private val favorNotificationManager: NotificationChannelManager,
    private val applicationContext: Context
) : PayloadMessageHandlerPlugin {

    /**
     * The RemoteMessage itself is ignored here, and only the payload type decides.
     */
    override val canHandle: (RemoteMessage, AlertNotification) -> Boolean = { _, payload: AlertNotification ->
        payload.type == NotificationType.NOTIFICATION_TYPE_STATIONARY_NUDGE
    }

    override suspend fun handleMessage(message: RemoteMessage, payload: AlertNotification) {
        favorNotificationManager.showNotification(applicationContext, payload)
    }

    companion object {
        /**
         * NotificationExtensions maps this data type string to NOTIFICATION_TYPE_STATIONARY_NUDGE,
         * which canHandle then matches.
         */
        const val TYPE_STATIONARY_RUNNER_NUDGE = "stationary_runner_nudge"
    }
}
