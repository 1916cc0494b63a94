/*
 * Records a neighborhood id and a state string with the shared identifiers. It forwards them to
 * trackNeighborhoodState on the AnalyticsEvents group passed in.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * neighborhoodState is a free String here, and this class enforces no set of allowed values.
 */
internal class NeighborhoodStateGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val neighborhoodId: String,
    private val neighborhoodState: String
) : (AnalyticsEvents) -> Unit {
    override fun invoke(trackGroup: AnalyticsEvents) {
        // neighborhoodId comes before neighborhoodState, matching the constructor order.
        trackGroup.trackNeighborhoodState(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            neighborhoodId,
            neighborhoodState
        )
    }
}
