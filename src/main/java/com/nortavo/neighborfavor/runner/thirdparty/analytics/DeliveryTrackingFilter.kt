/*
 * Bundles a trackable, four identifier strings, an assigned resource id, a delivery assignment
 * type, an element id and two string flags, and forwards all ten to trackAssignmentView when
 * invoked.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import app.assignment.AssignedResourceId
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.DeliveryAssignmentType
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * isExpanded and isScrolled are held as String rather than Boolean, so whatever text the caller
 * builds them into reaches trackAssignmentView as is.
 */
internal class DeliveryTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val assignedResourceId: AssignedResourceId,
    private val deliveryAssignmentType: DeliveryAssignmentType,
    private val elementId: String,
    private val isExpanded: String,
    private val isScrolled: String,
): (AnalyticsEvents) -> Unit {
    /**
     * Nothing is computed or checked here; every captured value is passed straight through.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        // The ten arguments follow the constructor order exactly.
        analytics.trackAssignmentView(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            assignedResourceId,
            deliveryAssignmentType,
            elementId,
            isExpanded,
            isScrolled
        )
    }
}
