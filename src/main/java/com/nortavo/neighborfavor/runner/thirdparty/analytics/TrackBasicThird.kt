/*
 * Represents a pending trackScreenView call as a (AnalyticsEvents) -> Unit, with the Trackable and
 * identifier strings bound at construction and sent unchanged on invoke.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TrackBasicThird(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
) : (AnalyticsEvents) -> Unit {
    /**
     * A single forwarding call per invoke; the receiver is supplied by the caller, not held by
     * this object.
     */
    override fun invoke(analyticsEvents: AnalyticsEvents) {
        analyticsEvents.trackScreenView(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
        )
    }
}
