/*
 * Keeps a trackable and four identifier strings, and calls trackOpen with them on every
 * AnalyticsEvents instance it is invoked with.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class ImpressionTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
): (AnalyticsEvents) -> Unit {
    /**
     * The instance carries no mutable state, so it can be invoked any number of times.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        analytics.trackOpen(trackable, customerId, marketId, installationId, activeVariantIds)
    }
}
