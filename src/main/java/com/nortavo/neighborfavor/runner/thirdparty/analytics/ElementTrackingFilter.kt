/*
 * Keeps a trackable, four identifier strings and an element id, and calls trackSwipe with all six
 * on each AnalyticsEvents instance it is given.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class ElementTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val elementId: String,
): (AnalyticsEvents) -> Unit {
    /**
     * elementId is appended after the four shared identifiers, matching the constructor order.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        analytics.trackSwipe(trackable, customerId, marketId, installationId, activeVariantIds, elementId)
    }
}
