/*
 * Stores a favor id and a warning id with the shared identifiers. It sends them to
 * trackFavorWarning when invoked on an AnalyticsEvents group.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * favorId and warningId are adjacent Strings, so swapping them at construction compiles but sends
 * each value in the other's slot.
 */
internal class WarningGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val favorId: String,
    private val warningId: String
) : (AnalyticsEvents) -> Unit {
    override fun invoke(trackGroup: AnalyticsEvents) {
        trackGroup.trackFavorWarning(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            favorId,
            warningId
        )
    }
}
