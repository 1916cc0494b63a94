/*
 * Holds a favor id with the shared identifiers and forwards them to trackFavorClosed on the
 * AnalyticsEvents group it receives.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class FavorOnlyGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val favorId: String
) : (AnalyticsEvents) -> Unit {
    override fun invoke(trackGroup: AnalyticsEvents) {
        // The six values reach trackFavorClosed unchanged and in construction order, and repeated
        // invokes send the same values again.
        trackGroup.trackFavorClosed(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            favorId
        )
    }
}
