/*
 * Stores the five common tracking arguments and passes them to trackSimpleView on whichever
 * AnalyticsEvents the object is applied to, keeping the constructor's argument order.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TrackBasicSecond(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
) : (AnalyticsEvents) -> Unit {
    /**
     * No work happens before this point; invoking again repeats the same call with the same
     * values.
     */
    override fun invoke(analyticsEvents: AnalyticsEvents) {
        analyticsEvents.trackSimpleView(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
        )
    }
}
