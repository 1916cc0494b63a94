/*
 * Sends a decline to the interactor that matches the assignment's type, so callers need not know
 * whether the assignment is a favor or a trip.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import app.assignment.DeliveryAssignment
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.DeliveryAssignmentType

class AssignmentRouter(
    private val favorAssignmentInteractor: FavorAssignmentInteractor,
    private val tripAssignmentInteractor: TripAssignmentInteractor,
) {
    /**
     * isImplicit is passed through unchanged. For any other type, nothing is declined and the call
     * simply returns.
     */
    suspend fun decline(assignment: DeliveryAssignment, isImplicit: Boolean) {
        when (assignment.type) {
            DeliveryAssignmentType.Favor -> favorAssignmentInteractor.declineAssignment(assignment.id, isImplicit)
            DeliveryAssignmentType.Trip -> tripAssignmentInteractor.declineTrip(assignment.id, isImplicit)
            else -> { /* no-op */ }
        }
    }
}
