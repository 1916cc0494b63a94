/*
 * Picks the favor or trip interactor from the assignment's type, passes only the id to its
 * displayed-acknowledgement call and returns the assignment it yields.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import app.assignment.DeliveryAssignment
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.DeliveryAssignmentType

class AssignmentDetailsRouter(
    private val favorAssignmentInteractor: FavorAssignmentInteractor,
    private val tripAssignmentInteractor: TripAssignmentInteractor,
) {

    /**
     * The when is an exhaustive expression, so a new type stops compiling until it gets a branch.
     */
    suspend fun fetchAssignmentDetails(assignment: DeliveryAssignment): DeliveryAssignment =
        when (assignment.type) {
            DeliveryAssignmentType.Favor -> favorAssignmentInteractor.acknowledgeAssignmentDisplayed(assignment.id)
            DeliveryAssignmentType.Trip -> tripAssignmentInteractor.acknowledgeTripDisplayed(assignment.id)
        }
}
