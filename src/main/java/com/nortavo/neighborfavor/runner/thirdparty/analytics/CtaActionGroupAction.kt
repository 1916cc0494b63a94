/*
 * Stores a call-to-action string with the shared identifiers and forwards all six to trackCta on
 * the AnalyticsEvents group it is given.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class CtaActionGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val ctaAction: String
) : (AnalyticsEvents) -> Unit {
    /**
     * Nothing is checked or transformed here, so an empty ctaAction is passed through unchanged.
     */
    override fun invoke(trackGroup: AnalyticsEvents) {
        trackGroup.trackCta(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            ctaAction
        )
    }
}
