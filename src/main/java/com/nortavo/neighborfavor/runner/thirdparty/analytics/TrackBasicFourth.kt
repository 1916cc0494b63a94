/*
 * Defers a trackSessionStart call: the constructor stores the Trackable and four identifier
 * strings, and applying the object to an AnalyticsEvents issues the call with them.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TrackBasicFourth(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
) : (AnalyticsEvents) -> Unit {
    /**
     * Each invoke issues one call, so the caller decides when, and how often, the start is
     * recorded.
     */
    override fun invoke(analyticsEvents: AnalyticsEvents) {
        analyticsEvents.trackSessionStart(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
        )
    }
}
