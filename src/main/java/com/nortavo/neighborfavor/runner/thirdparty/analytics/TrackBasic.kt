/*
 * Captures a Trackable plus customer, market, installation and variant strings, and forwards
 * exactly those five to trackClear when invoked with an AnalyticsEvents.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TrackBasic(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
) : (AnalyticsEvents) -> Unit {
    /**
     * The values are fixed at construction, so repeated invokes send identical arguments, one call
     * each time.
     */
    override fun invoke(analyticsEvents: AnalyticsEvents) {
        analyticsEvents.trackClear(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
        )
    }
}
