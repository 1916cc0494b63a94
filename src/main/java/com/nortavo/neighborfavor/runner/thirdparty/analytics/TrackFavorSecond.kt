/*
 * Deferred trackFavorDetail call: the Trackable, customer, market, installation, variant and favor
 * strings are captured once, then passed unchanged to whatever AnalyticsEvents the object is
 * invoked with.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TrackFavorSecond(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val favorId: String,
) : (AnalyticsEvents) -> Unit {
    /**
     * Sending happens only here; building the object alone records nothing.
     */
    override fun invoke(analyticsEvents: AnalyticsEvents) {
        analyticsEvents.trackFavorDetail(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            favorId,
        )
    }
}
