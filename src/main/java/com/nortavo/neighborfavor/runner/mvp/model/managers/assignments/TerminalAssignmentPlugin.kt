/*
 * Handles push payloads for cancelled or reassigned favors. canHandle accepts only those two
 * notification types and ignores the message itself. handleMessage posts the notification data on
 * the event bus, flags the neighborhoods view model to force a refresh, and passes the payload to
 * the terminal assignment handler. If the payload carries a resource id, it then deletes that
 * favor from the repository.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.NotificationData
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.PayloadMessageHandlerPlugin
import app.notifications.model.AlertNotification
import org.greenrobot.eventbus.EventBus
class TerminalAssignmentPlugin(
   private val favorRepository: FavorRepository,
   private val onTerminalAssignmentEvent: TerminalAssignmentHandler,
   private val eventBus: EventBus
) : PayloadMessageHandlerPlugin {
    private fun isTerminalType(type: NotificationType) = when (type) {
        NotificationType.NOTIFICATION_TYPE_FAVOR_CANCELLED -> true
        NotificationType.NOTIFICATION_TYPE_FAVOR_REASSIGNED -> true
        else -> false
    }

    override val canHandle = { _: RemoteMessage, payload: AlertNotification ->
        isTerminalType(payload.type)
    }

    override suspend fun handleMessage(message: RemoteMessage, payload: AlertNotification) {
        eventBus.post(NotificationData(payload, payload.message))
        NeighborhoodsViewModel.setForceRefresh(true)
        onTerminalAssignmentEvent.handlePayload(payload)
        // Deletion runs last, after the handler has seen the payload, and is skipped when
        // resourceId is null.
        payload.resourceId?.let{ favorRepository.deleteFavor(it) }
    }
}
