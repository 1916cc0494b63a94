/*
 * Acknowledges an assignment update through the favor or trip interactor chosen by type, passing
 * only the id, so other fields of the argument are not forwarded.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import app.assignment.DeliveryAssignment
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.DeliveryAssignmentType

class AssignmentUpdateRouter(
    private val favorAssignmentInteractor: FavorAssignmentInteractor,
    private val tripAssignmentInteractor: TripAssignmentInteractor,
) {

    /**
     * The result is the interactor's assignment, not the argument.
     */
    suspend fun updateAssignment(assignment: DeliveryAssignment): DeliveryAssignment = when (assignment.type) {
        DeliveryAssignmentType.Favor -> favorAssignmentInteractor.acknowledgeAssignment(assignment.id)
        DeliveryAssignmentType.Trip -> tripAssignmentInteractor.acknowledgeTrip(assignment.id)
    }
}
