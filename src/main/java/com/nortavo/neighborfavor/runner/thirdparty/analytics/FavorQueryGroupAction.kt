/*
 * Forwards a favor id and the shared identifiers to trackFavorRemove on the AnalyticsEvents group
 * supplied to invoke.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class FavorQueryGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val favorId: String
) : (AnalyticsEvents) -> Unit {
    override fun invoke(trackGroup: AnalyticsEvents) {
        // The class name does not say which method it reaches, so check this call before reusing
        // the class for another event.
        trackGroup.trackFavorRemove(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            favorId
        )
    }
}
