/*
 * Holds the arguments for a trackAccountAction call and replays them when applied to an
 * AnalyticsEvents, so the caller chooses the receiver and the moment of sending while this class
 * fixes the values.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TrackAccountThird(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val accountType: String,
    private val accountId: String,
) : (AnalyticsEvents) -> Unit {
    /**
     * One call per invoke; accountType and accountId go last, after the shared identifiers.
     */
    override fun invoke(analyticsEvents: AnalyticsEvents) {
        analyticsEvents.trackAccountAction(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            accountType,
            accountId,
        )
    }
}
