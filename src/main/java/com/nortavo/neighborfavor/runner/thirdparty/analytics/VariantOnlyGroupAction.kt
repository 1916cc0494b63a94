/*
 * Carries only the shared identifiers and calls trackBack with them when invoked with an
 * AnalyticsEvents group.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * Has the same fields as ActiveVariantGroupAction but calls trackBack instead of trackVariant, so
 * choose between them by the method needed.
 */
internal class VariantOnlyGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String
) : (AnalyticsEvents) -> Unit {
    override fun invoke(trackGroup: AnalyticsEvents) {
        trackGroup.trackBack(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds
        )
    }
}
