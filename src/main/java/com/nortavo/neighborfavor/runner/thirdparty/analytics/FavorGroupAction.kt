/*
 * Sends a favor id and the shared identifiers to trackFavorLink on an AttributeEvents group when
 * the instance is called as a function.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AttributeEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * Has the same constructor shape as FavorEventGroupAction but is typed on AttributeEvents, so it
 * is applied to a different kind of group object.
 */
internal class FavorGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val favorId: String
) : (AttributeEvents) -> Unit {
    override fun invoke(trackGroup: AttributeEvents) {
        trackGroup.trackFavorLink(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            favorId
        )
    }
}
