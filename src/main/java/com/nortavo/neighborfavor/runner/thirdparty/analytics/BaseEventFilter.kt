/*
 * Captures the five shared tracking values and, when invoked with an AnalyticsEvents, reports them
 * through trackStart.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class BaseEventFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String
) : (AnalyticsEvents) -> Unit {

    override fun invoke(analyticsEvents: AnalyticsEvents) {
        // CoreEventFilter takes the same five values but calls trackRefresh instead, so pick the
        // class by the method it must reach.
        analyticsEvents.trackStart(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds)
    }
}
