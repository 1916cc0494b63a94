/*
 * Shows an alert for payloads whose type marks an order as auto-progressed, then reloads favors
 * from the repository. The notification is posted before the reload starts, so it appears even
 * when the reload fails. handleMessage suspends until the favors flow completes. Failures can
 * arrive in two ways: as exceptions thrown by the flow, or as ErrorState values it emits. Both are
 * only logged and never rethrown.
 */
package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import android.content.Context
import app.notifications.model.AlertNotification
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.notifications.analytics.showNotification
import com.nortavo.neighborfavor.runner.utils.LogHelper
import kotlinx.coroutines.flow.catch

class OrderAutoProgressedHandlerPlugin(
    private val applicationContext: Context,
    private val favorNotificationManager: NotificationChannelManager,
    private val favorRepository: FavorRepository
) : PayloadMessageHandlerPlugin {
    /**
     * Matching looks only at the parsed payload's type. The raw RemoteMessage argument is ignored.
     */
    override val canHandle: (RemoteMessage, AlertNotification) -> Boolean = { _, payload: AlertNotification ->
        payload.type == NotificationType.NOTIFICATION_TYPE_ORDER_AUTO_PROGRESSED
    }

    override suspend fun handleMessage(message: RemoteMessage, payload: AlertNotification) {
        // Built directly from the payload, with no data from the reload that follows.
        favorNotificationManager.showNotification(applicationContext, payload)

        // Collect the favors flow, logging any failure along the way
        favorRepository.getFavors().asFlow()
            .catch { LogHelper.logThrowable(OrderAutoProgressedHandlerPlugin::class.simpleName, it) }
            .collect { status ->
                if (status is LoadState.ErrorState) {
                    // Non-error states such as loading or success need no action here. Collecting
                    // them only drives the flow to completion.
                    LogHelper.logThrowable(OrderAutoProgressedHandlerPlugin::class.simpleName, status.error)
                }
            }
    }

    companion object {
        const val TYPE_ORDER_AUTO_PROGRESSED = "order_auto_progressed"
    }
}
