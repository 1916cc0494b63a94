/*
 * Handles runner card-decline pushes that arrive already parsed into an AlertNotification.
 * canHandle selects them by payload type. handleMessage registers the payload's warning with
 * WarningManager and then decides whether a system notification is also needed.
 */
package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.notifications.model.AlertNotification
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.model.manager.WarningManager
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.notifications.analytics.showNotification
import com.nortavo.neighborfavor.runner.tools.lifecycle.isForeground

class CardDeclineHandlerPlugin(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val favorNotificationManager: NotificationChannelManager,
    private val notificationWarningsManager: WarningManager
) : PayloadMessageHandlerPlugin {
    override val canHandle: (RemoteMessage, AlertNotification) -> Boolean = { _, payload: AlertNotification ->
        payload.type == NotificationType.RUNNER_CARD_DECLINE
    }

    override suspend fun handleMessage(message: RemoteMessage, payload: AlertNotification) {
        // addWarning runs first on every message, so the warning is recorded even when the app is
        // in the foreground. Because of the OR, the system notification is skipped only when
        // addWarning returns true and the lifecycle state counts as foreground.
        if (!notificationWarningsManager.addWarning(payload.warning) || !lifecycle.currentState.isForeground()) {
            favorNotificationManager.showNotification(context, payload)
        }
    }
}
