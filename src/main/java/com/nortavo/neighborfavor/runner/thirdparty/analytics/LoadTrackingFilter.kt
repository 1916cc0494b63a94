/*
 * Stores a trackable and four identifier strings, and forwards them unchanged to trackPause each
 * time it receives an AnalyticsEvents instance.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class LoadTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
): (AnalyticsEvents) -> Unit {
    /**
     * One invocation leads to exactly one trackPause call with the stored values.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        analytics.trackPause(trackable, customerId, marketId, installationId, activeVariantIds)
    }
}
