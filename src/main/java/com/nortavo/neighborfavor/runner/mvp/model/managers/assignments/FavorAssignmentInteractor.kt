/*
 * Sends a runner's answers to an assignment to the server and refreshes local favor data
 * afterwards. Accepting and declining first take one location fix, send it with the request and
 * then reload favors through the repository. Acknowledging reports that an assignment was received
 * or displayed and returns the server's updated assignment. Each server call goes through the
 * retry policy with an argument of 3.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import android.location.Location
import app.assignment.DeliveryAssignment
import app.assignment.AssignmentId
import com.nortavo.neighborfavor.runner.extensions.coroutines.awaitCompletion
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Coordinates
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.CoordinatesPayload
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.AcknowledgementType
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.AssignmentAcknowledgement
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.network.service.AssignmentService
import com.nortavo.neighborfavor.runner.services.location.SingleLocationUseCase
import okhttp.retry.withNetworkRequestRetryPolicy

class FavorAssignmentInteractor(
    private val favorRepository: FavorRepository,
    private val assignmentService: AssignmentService,
    private val singleLocationUpdate: SingleLocationUseCase
) {

    companion object {
        /**
         * Both values are passed as the two arguments to the single location lookup before
         * accepting or declining.
         */
        const val RETRY_COUNT = 5
        const val RETRY_DELAY = 2

        private const val IMPLICIT_DECLINE = "implicit"
        const val EXPLICIT_DECLINE = "explicit"
    }

    private suspend fun acceptWithLocation(
        service: AssignmentService,
        assignmentId: String,
        location: Location
    ) {
        // Coordinates take longitude first, then latitude.
        val coordinates = Coordinates(location.longitude, location.latitude)
        withNetworkRequestRetryPolicy(3) {
            service.acceptAssignment(assignmentId, CoordinatesPayload(coordinates))
        }
    }

    private suspend fun declineWithLocation(
        service: AssignmentService,
        assignmentId: String,
        declineType: String,
        location: Location
    ) {
        val coordinates = Coordinates(location.longitude, location.latitude)
        withNetworkRequestRetryPolicy(3) {
            // The decline type travels in the same payload as the position, so the server gets
            // both in one request.
            service.declineAssignment(assignmentId, CoordinatesPayload(coordinates, declineType))
        }
    }

    suspend fun acceptAssignment(assignment: DeliveryAssignment) {
        // The location is fetched before the accept call, so the request carries that fix.
        val location = singleLocationUpdate(RETRY_COUNT, RETRY_DELAY)
        acceptWithLocation(assignmentService, assignment.id.id, location)
        // The refresh runs only after the accept call has returned: first the single favor
        // referenced by the assignment's resource id, then the full favor list, each awaited in
        // turn.
        favorRepository.getFavor(assignment.assignedResourceId.id, 0L).awaitCompletion()
        favorRepository.fetchFavors().toObservable().awaitCompletion()
    }

    suspend fun acknowledgeAssignment(assignmentId: AssignmentId): DeliveryAssignment {
        // Both acknowledgement methods send the same body apart from the type (RECEIVED here,
        // DISPLAYED below) and return the server's response converted to a DeliveryAssignment.
        return withNetworkRequestRetryPolicy(3) {
            assignmentService.acknowledgeAssignment(
                assignmentId.id,
                AssignmentAcknowledgement(assignmentId.id, AcknowledgementType.RECEIVED)
            ).toDeliveryAssignment()
        }
    }

    suspend fun acknowledgeAssignmentDisplayed(assignmentId: AssignmentId): DeliveryAssignment {
        return withNetworkRequestRetryPolicy(3) {
            assignmentService.acknowledgeAssignment(
                assignmentId.id,
                AssignmentAcknowledgement(assignmentId.id, AcknowledgementType.DISPLAYED)
            ).toDeliveryAssignment()
        }
    }

    suspend fun declineAssignment(assignmentId: AssignmentId, isImplicit: Boolean) {
        // For example, isImplicit = true sends "implicit" and false sends "explicit".
        val declineType = if (isImplicit) IMPLICIT_DECLINE else EXPLICIT_DECLINE
        val location = singleLocationUpdate(RETRY_COUNT, RETRY_DELAY)
        declineWithLocation(assignmentService, assignmentId.id, declineType, location)
        // Unlike accepting, declining reloads only the favor list, not a single favor.
        favorRepository.fetchFavors().toObservable().awaitCompletion()
    }
}
