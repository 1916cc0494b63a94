/*
 * Stores a favorId and cancellationReasonId with the shared tracking values and, when invoked with
 * an AnalyticsEvents, passes them to trackFavorCancellation.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class FavorCancelEventFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val favorId: String,
    private val cancellationReasonId: String
) : (AnalyticsEvents) -> Unit {

    override fun invoke(analyticsEvents: AnalyticsEvents) {
        // FavorEventFilter calls the separate trackFavorCancel with no reason id; this class is
        // the one that carries the reason.
        analyticsEvents.trackFavorCancellation(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            favorId,
            cancellationReasonId)
    }

}
