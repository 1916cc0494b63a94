/*
 * Captures the arguments for trackElementDismiss, namely the Trackable, four shared identifier
 * strings and an elementId, and sends them in that order when the object is invoked with an
 * AnalyticsEvents.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TrackElementSecond(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val elementId: String,
) : (AnalyticsEvents) -> Unit {
    /**
     * The call is deferred until invoke; repeated invokes report the same element each time.
     */
    override fun invoke(analyticsEvents: AnalyticsEvents) {
        analyticsEvents.trackElementDismiss(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            elementId,
        )
    }
}
