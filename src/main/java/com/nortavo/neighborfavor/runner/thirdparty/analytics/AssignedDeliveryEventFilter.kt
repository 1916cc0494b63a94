/*
 * Holds the values of one assignment-click event and, when invoked with an AnalyticsEvents, passes
 * them to its trackAssignmentClick. As an (AnalyticsEvents) -> Unit it can be stored and run later
 * against whichever AnalyticsEvents the caller supplies.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import app.assignment.AssignedResourceId
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.DeliveryAssignmentType
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class AssignedDeliveryEventFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val assignedResourceId: AssignedResourceId,
    private val deliveryAssignmentType: DeliveryAssignmentType,
    private val elementId: String
) : (AnalyticsEvents) -> Unit {

    override fun invoke(analyticsEvents: AnalyticsEvents) {
        // No check runs first, and because every field is a val, repeated calls send identical
        // arguments in constructor order.
        analyticsEvents.trackAssignmentClick(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            assignedResourceId,
            deliveryAssignmentType,
            elementId)
    }

}
