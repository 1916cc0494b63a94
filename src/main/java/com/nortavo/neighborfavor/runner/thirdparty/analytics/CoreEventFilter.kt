/*
 * Captures the five shared tracking values and, when invoked with an AnalyticsEvents, reports them
 * through trackRefresh.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class CoreEventFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String
) : (AnalyticsEvents) -> Unit {

    override fun invoke(analyticsEvents: AnalyticsEvents) {
        // Takes the same arguments as BaseEventFilter, which calls trackStart; only the target
        // method differs.
        analyticsEvents.trackRefresh(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds)
    }

}
