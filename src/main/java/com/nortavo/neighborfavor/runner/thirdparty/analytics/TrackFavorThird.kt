/*
 * Wraps a trackFavorCheck call as a (AnalyticsEvents) -> Unit, binding six arguments at
 * construction and issuing the call with them each time the object is invoked.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TrackFavorThird(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val favorId: String,
) : (AnalyticsEvents) -> Unit {
    /**
     * The argument order matches the constructor, ending with favorId; each invoke produces one
     * call.
     */
    override fun invoke(analyticsEvents: AnalyticsEvents) {
        analyticsEvents.trackFavorCheck(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            favorId,
        )
    }
}
