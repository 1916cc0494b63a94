/*
 * Holds a trackable, four identifier strings and a favor id, and forwards all six to
 * trackFavorEvent on each AnalyticsEvents instance it is called with.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class FavorTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val favorId: String,
): (AnalyticsEvents) -> Unit {
    /**
     * favorId goes last, after the four identifiers shared by the sibling filters.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        analytics.trackFavorEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            favorId,
        )
    }
}
