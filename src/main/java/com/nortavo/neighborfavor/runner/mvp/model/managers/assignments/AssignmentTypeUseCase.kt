/*
 * Loads details for a delivery assignment. It reads the device location once, then asks the favor
 * or trip service, chosen by assignment type, for details at that position inside a retry wrapper,
 * and maps the reply to AssignmentDetails. Any failure other than cancellation is logged and
 * rethrown wrapped in AssignmentDataLoadingException.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import app.assignment.AssignmentDetails
import app.assignment.DeliveryAssignment
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.DeliveryAssignmentType
import com.nortavo.neighborfavor.runner.network.service.AssignmentService
import com.nortavo.neighborfavor.runner.network.service.TripAssignmentService
import com.nortavo.neighborfavor.runner.services.location.SingleLocationUseCase
import com.nortavo.neighborfavor.runner.utils.LogHelper
import java.util.concurrent.CancellationException
import okhttp.retry.withNetworkRequestRetryPolicy

class AssignmentTypeUseCase(
    private val assignmentService: AssignmentService,
    private val tripAssignmentService: TripAssignmentService,
    private val singleLocationUseCase: SingleLocationUseCase,
) {

    private suspend fun getAssignmentDetails(assignment: DeliveryAssignment): AssignmentDetails {
        // The location is read outside the retry block, so every attempt sends the same
        // coordinates.
        val location = singleLocationUseCase()
        val latitude = location.latitude
        val longitude = location.longitude

        return withNetworkRequestRetryPolicy(3) {

            val assignmentId = assignment.assignedResourceId.id
            // Both branches map their service's response through toAssignmentCard, so callers get
            // one result type whatever the assignment type.
            when (assignment.type) {
                DeliveryAssignmentType.Favor -> assignmentService.assignmentDetails(assignmentId, latitude, longitude).toAssignmentCard()
                DeliveryAssignmentType.Trip -> tripAssignmentService.tripDetails(assignmentId, latitude, longitude).toAssignmentCard()
            }
        }
    }

    suspend operator fun invoke(assignment: DeliveryAssignment): AssignmentDetails =
        try {
            getAssignmentDetails(assignment)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = "Couldn't load assignment details for ${assignment.type} #${assignment.assignedResourceId.id} favor"
            val exception = AssignmentDataLoadingException(message, e)
            LogHelper.logThrowable(TAG, exception)

            throw exception
        }

    /**
     * Keeps the original error as its cause, so the log still holds the underlying location or
     * service failure.
     */
    class AssignmentDataLoadingException(message: String, cause: Throwable)
        : RuntimeException(message, cause)

    private companion object {
        const val TAG = "AssignmentTypeUseCase"
    }
}
