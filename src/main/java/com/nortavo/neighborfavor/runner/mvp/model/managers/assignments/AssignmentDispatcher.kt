/*
 * Accepts an assignment by handing the whole object to the favor or trip interactor chosen by its
 * type; any value those calls produce is not returned to the caller.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import app.assignment.DeliveryAssignment
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.DeliveryAssignmentType

class AssignmentDispatcher(
    private val favorAssignmentInteractor: FavorAssignmentInteractor,
    private val tripAssignmentInteractor: TripAssignmentInteractor,
) {

    suspend fun dispatchAssignment(assignment: DeliveryAssignment) {
        when (assignment.type) {
            DeliveryAssignmentType.Favor -> favorAssignmentInteractor.acceptAssignment(assignment)
            DeliveryAssignmentType.Trip -> tripAssignmentInteractor.acceptTrip(assignment)
        }
    }
}
