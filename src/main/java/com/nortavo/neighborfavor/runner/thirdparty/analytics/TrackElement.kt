/*
 * Binds the common tracking values plus an elementId and, when applied to an AnalyticsEvents,
 * forwards all six to trackElementAction, with elementId passed last, after the shared
 * identifiers.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TrackElement(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val elementId: String,
) : (AnalyticsEvents) -> Unit {
    /**
     * Each invoke makes exactly one call with the stored values, so the same instance can be
     * reused against different AnalyticsEvents receivers.
     */
    override fun invoke(analyticsEvents: AnalyticsEvents) {
        analyticsEvents.trackElementAction(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            elementId,
        )
    }
}
