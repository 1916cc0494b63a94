/*
 * Translates cancelled and reassigned notifications into the matching AssignmentEvent and reports
 * it to the assignment manager's onServerTerminalEvent.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import app.assignment.AssignmentEvent
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import app.notifications.model.AlertNotification

class TerminalAssignmentHandler(
   private val assignmentManager: AssignmentView
) {
    /**
     * Any other notification type is ignored and the call simply returns Unit.
     */
    fun handlePayload(payload: AlertNotification) = when (payload.type) {
        NotificationType.NOTIFICATION_TYPE_FAVOR_CANCELLED -> assignmentManager.onServerTerminalEvent(
            AssignmentEvent.Cancelled(payload)
        )
        NotificationType.NOTIFICATION_TYPE_FAVOR_REASSIGNED -> assignmentManager.onServerTerminalEvent(
            AssignmentEvent.Reassigned(payload)
        )
        else -> Unit
    }
}
