/*
 * Keeps a favor id and the shared identifiers and passes them to trackFavorAction when applied to
 * an AnalyticsEvents group.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * All six fields are read-only, so an instance can be built once and invoked later, or on several
 * groups, with the same values.
 */
internal class FavorStatusGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val favorId: String
) : (AnalyticsEvents) -> Unit {
    override fun invoke(trackGroup: AnalyticsEvents) {
        trackGroup.trackFavorAction(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            favorId
        )
    }
}
