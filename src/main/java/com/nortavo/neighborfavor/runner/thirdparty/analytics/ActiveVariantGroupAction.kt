/*
 * Captures the identifiers for one variant event when it is built. When invoked with an
 * AnalyticsEvents group, it forwards them in a fixed order to that group's trackVariant method.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class ActiveVariantGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantId: String
) : (AnalyticsEvents) -> Unit {
    override fun invoke(trackGroup: AnalyticsEvents) {
        // The arguments are positional Strings, so reordering them still compiles but sends each
        // value in the wrong slot.
        trackGroup.trackVariant(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantId
        )
    }
}
