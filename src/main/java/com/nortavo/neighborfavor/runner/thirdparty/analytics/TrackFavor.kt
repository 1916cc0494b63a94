/*
 * Stores a favorId together with the common tracking values, and forwards all six to
 * trackFavorOpened when applied to an AnalyticsEvents, so the call can be built now and fired
 * later.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TrackFavor(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val favorId: String,
) : (AnalyticsEvents) -> Unit {
    /**
     * One call per invoke; favorId follows the Trackable and the four shared identifier strings.
     */
    override fun invoke(analyticsEvents: AnalyticsEvents) {
        analyticsEvents.trackFavorOpened(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            favorId,
        )
    }
}
