/*
 * Targets AttributeEvents rather than AnalyticsEvents. When invoked, it passes an attribute Bundle
 * and the shared identifiers to trackAttributes.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AttributeEvents
import android.os.Bundle
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * The Bundle is kept by reference and read only when invoke runs, so later edits to it before that
 * point are forwarded.
 */
internal class FavorAttributesGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val attributes: Bundle
) : (AttributeEvents) -> Unit {
    override fun invoke(trackGroup: AttributeEvents) {
        trackGroup.trackAttributes(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            attributes
        )
    }
}
