/*
 * Pairs a delivery assignment with an optional alert notification, which defaults to null.
 */
package com.nortavo.neighborfavor.runner.mvp.model.account

import app.assignment.DeliveryAssignment
import app.notifications.model.AlertNotification

data class AssignmentContext(
    val assignment: DeliveryAssignment,
    val notification: AlertNotification? = null
) {
    fun getAssignmentValue(): DeliveryAssignment {
        return assignment
    }
}
