/*
 * Represents the current assignment as either an assignment paired with its details, or a
 * singleton meaning none exists.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import app.assignment.AssignmentDetails
import app.assignment.DeliveryAssignment

sealed interface CurrentAssignmentState {
    data class CurrentAssignment(
        val assignment: DeliveryAssignment,
        val assignmentDetails: AssignmentDetails
    ) : CurrentAssignmentState

    data object NoAssignment : CurrentAssignmentState
}
