/*
 * Captures the shared tracking values and a favorId and, when invoked with an AnalyticsEvents,
 * reports them through trackFavorCancel.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class FavorEventFilter(private val trackable: Trackable,
                       private val customerId: String,
                       private val marketId: String,
                       private val installationId: String,
                       private val activeVariantIds: String,
                       private val favorId: String) : (AnalyticsEvents) -> Unit {

    override fun invoke(analyticsEvents: AnalyticsEvents) {
        // This reaches trackFavorCancel, not the trackFavorCancellation used by
        // FavorCancelEventFilter, and sends no cancellation reason.
        analyticsEvents.trackFavorCancel(trackable, customerId, marketId, installationId, activeVariantIds, favorId)
    }

}
