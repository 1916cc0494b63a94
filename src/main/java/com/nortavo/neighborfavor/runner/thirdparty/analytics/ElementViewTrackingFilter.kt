/*
 * Holds a trackable, four identifier strings and an element id, and passes them to
 * trackElementImpression whenever it is invoked with an AnalyticsEvents instance.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class ElementViewTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val elementId: String,
): (AnalyticsEvents) -> Unit {
    /**
     * Each invocation makes exactly one trackElementImpression call with the values fixed at
     * construction.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        analytics.trackElementImpression(trackable, customerId, marketId, installationId, activeVariantIds, elementId)
    }
}
