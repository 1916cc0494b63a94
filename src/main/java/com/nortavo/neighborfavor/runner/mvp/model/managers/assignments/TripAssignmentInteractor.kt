/*
 * Carries out a runner's responses to a delivery assignment. Accepting or declining first gets one
 * device location, sends it with the assignment id to the trip service under a retry policy, then
 * waits for the favor repository to reload its favors. Acknowledging sends a RECEIVED or DISPLAYED
 * acknowledgement and returns the assignment the service sends back. Each step runs in order
 * inside one suspend call, so an exception from an earlier step skips the later ones.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import android.location.Location
import app.assignment.AssignmentId
import app.assignment.DeliveryAssignment
import com.nortavo.neighborfavor.runner.extensions.coroutines.awaitCompletion
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Coordinates
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.CoordinatesPayload
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.AcknowledgementType
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.AssignmentAcknowledgement
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.network.service.TripAssignmentService
import com.nortavo.neighborfavor.runner.services.location.SingleLocationUseCase
import okhttp.retry.withNetworkRequestRetryPolicy

class TripAssignmentInteractor(
    private val favorRepository: FavorRepository,
    private val tripAssignmentService: TripAssignmentService,
    private val singleLocationUpdate: SingleLocationUseCase
) {
    suspend fun acceptTrip(assignment: DeliveryAssignment) {
        // The location is fetched before any network call, so accepting cannot proceed without a
        // location result.
        val location = singleLocationUpdate(RETRY_COUNT, RETRY_DELAY)
        acceptTripAtLocation(tripAssignmentService, assignment.id.id, location)

        // Refresh the favors once the trip has been accepted
        favorRepository.getFavors().awaitCompletion()
    }

    private suspend fun acceptTripAtLocation(tripService: TripAssignmentService, assignmentId: String, location: Location) {
        // Coordinates takes longitude before latitude; swapping the arguments would send a
        // transposed position.
        val coordinates = Coordinates(location.longitude, location.latitude)
        // The retry policy gets a fixed 3 here, apart from RETRY_COUNT, which only goes to the
        // location lookup.
        withNetworkRequestRetryPolicy(3) {
            tripService.acceptTrip(assignmentId, CoordinatesPayload(coordinates))
        }
    }

    suspend fun acknowledgeTrip(assignmentId: AssignmentId): DeliveryAssignment =
        withNetworkRequestRetryPolicy(3) {
            // The assignment id goes both as the call argument and inside the acknowledgement
            // body, and the service response is converted into the returned DeliveryAssignment.
            tripAssignmentService.acknowledgeTrip(assignmentId.id, AssignmentAcknowledgement(assignmentId.id, AcknowledgementType.RECEIVED)).let {
                it.toDeliveryAssignment()
            }
        }

    /**
     * Same call as acknowledgeTrip, but the acknowledgement type is DISPLAYED instead of RECEIVED.
     */
    suspend fun acknowledgeTripDisplayed(assignmentId: AssignmentId): DeliveryAssignment =
        withNetworkRequestRetryPolicy(3) {
            tripAssignmentService.acknowledgeTrip(assignmentId.id, AssignmentAcknowledgement(assignmentId.id, AcknowledgementType.DISPLAYED)).let {
                it.toDeliveryAssignment()
            }
        }

    suspend fun declineTrip(tripId: AssignmentId, isImplicit: Boolean) {
        val location = singleLocationUpdate(RETRY_COUNT, RETRY_DELAY)
        // An isImplicit of true sends IMPLICIT_DECLINE, and false sends EXPLICIT_DECLINE, as the
        // decline type in the payload.
        declineTripAtLocation(tripAssignmentService, tripId.id, if (isImplicit){ IMPLICIT_DECLINE}else{EXPLICIT_DECLINE},location)

        // Refresh the favors once the trip has been declined
        favorRepository.getFavors().awaitCompletion()
    }

    private suspend fun declineTripAtLocation(tripService: TripAssignmentService, assignmentId: String, declineType: String, location: Location) {
    val coordinates = Coordinates(
        location.longitude,
        location.latitude,
    )
    withNetworkRequestRetryPolicy(3) {
        tripService.declineTrip(
            assignmentId,
            CoordinatesPayload(
                coordinates,
                declineType,
            ),
        )
    }
}

    companion object {

        private const val IMPLICIT_DECLINE = "implicit"
        const val EXPLICIT_DECLINE = "explicit"

        /**
         * These two values are passed only to the single location use case, not to the network
         * retries.
         */
        const val RETRY_COUNT = 5
        const val RETRY_DELAY = 2
    }
}
