/*
 * Function object for one trackElementClick call: construction fixes the Trackable, the shared
 * identifiers and the elementId, and invoking it hands them to the supplied AnalyticsEvents.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TrackElementThird(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val elementId: String,
) : (AnalyticsEvents) -> Unit {
    /**
     * Forwarding is one-to-one and in constructor order, with elementId as the final argument.
     */
    override fun invoke(analyticsEvents: AnalyticsEvents) {
        analyticsEvents.trackElementClick(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            elementId,
        )
    }
}
