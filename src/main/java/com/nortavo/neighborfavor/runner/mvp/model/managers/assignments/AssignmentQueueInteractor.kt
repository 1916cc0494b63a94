/*
 * Turns delivery assignments into assignment contexts and hands each one to the assignment view
 * through onContextChanged. A single assignment comes in directly or, from a push, with its alert
 * notification after a debug log of its timing. Favor lists are filtered with isQueueable and
 * converted to DeliveryAssignment first. No state is kept between calls.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import app.assignment.AssignedResourceId
import app.assignment.AssignmentId
import app.assignment.DeliveryAssignment
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.mvp.model.account.AssignmentContext
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.DeliveryAssignmentType
import app.logging2.Logger
import app.notifications.model.AlertNotification

class AssignmentQueueInteractor(
   private val assignmentManager: AssignmentView,
   private val assignmentTimeUtils: AssignmentTimeCalculator
) {

    /**
     * Only writes a debug log of the assignment's id, type, acknowledged time and elapsed and
     * remaining seconds; nothing is queued here.
     */
    private fun enqueueFromPush(assignment: DeliveryAssignment) {
        Logger.debugWithFields(
            "PlaceAssignmentInQueueInteractor", "adding new assignment from push to the queue"
        ) {
            it["assignment_id"] = assignment.id.toString()
            it["acknowledged_at"] = assignment.acknowledgedAt.toString()
            it["seconds_since_acknowledged"] =
                "${assignmentTimeUtils.secondsSinceAcknowledged(assignment)}"
            it["type"] = assignment.type.name
            it["seconds_till_expired"] =
                "${assignmentTimeUtils.secondsUntilAcceptBy(assignment)}"
        }
    }

    fun enqueue(assignment: DeliveryAssignment) {
        assignmentManager.onContextChanged(AssignmentContext(assignment))
    }

    /**
     * Logs first, then hands over a context that also carries the notification.
     */
    fun enqueueWithNotification(assignment: DeliveryAssignment, assignmentNotification: AlertNotification) {
        enqueueFromPush(assignment)
        assignmentManager.onContextChanged(AssignmentContext(assignment, assignmentNotification))
    }

    fun enqueueFavors(favors: List<Favor>) {
        // Keyed by trip id when present, otherwise by favor id
        val listOfAssignmentDtos = favors
            .filter { it.assignment?.let { dto -> isQueueable(dto) } ?: false }
            .map { (it.tripId ?: it.favorId) to requireNotNull(it.assignment) }
        // associate keeps the last pair for a repeated key, so two favors sharing a trip id
        // produce a single enqueue of the later one.
        listOfAssignmentDtos
            .associate { (id, dto) ->
                id to DeliveryAssignment(
                    AssignmentId(if (id == dto.favorId) dto.id else id),
                    if (id == dto.favorId) DeliveryAssignmentType.Favor else DeliveryAssignmentType.Trip,
                    AssignedResourceId(id),
                    dto.timeToAccept.toTimeToAccept(),
                    dto.createdAt,
                    dto.acknowledgedAt,
                    dto.acceptedAt,
                    dto.acceptBy
                )
            }
            .forEach { (_, assignment) -> enqueue(assignment) }
    }
}
