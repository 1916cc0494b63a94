/*
 * Stores a favor id with the shared identifiers and, on invoke, passes them to trackFavorPrompt on
 * the given AnalyticsEvents group.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * FavorOnlyGroupAction, FavorQueryGroupAction and FavorStatusGroupAction have the same fields and
 * differ only in the method they call, so choose among them by that method.
 */
internal class FavorEventGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val favorId: String
) : (AnalyticsEvents) -> Unit {
    override fun invoke(trackGroup: AnalyticsEvents) {
        trackGroup.trackFavorPrompt(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            favorId
        )
    }
}
