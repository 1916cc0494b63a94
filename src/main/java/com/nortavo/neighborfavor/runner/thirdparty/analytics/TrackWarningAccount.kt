/*
 * Binds the largest argument set here, a Trackable, four shared identifiers, a warningId, an
 * accountType and an accountId, and forwards all eight to trackWarningAccount when the object is
 * invoked with an AnalyticsEvents.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TrackWarningAccount(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val warningId: String,
    private val accountType: String,
    private val accountId: String,
) : (AnalyticsEvents) -> Unit {
    /**
     * Order matters because every argument after the Trackable is a String: warningId comes before
     * accountType and accountId, so swapping constructor values would pass silently to the wrong
     * parameters.
     */
    override fun invoke(analyticsEvents: AnalyticsEvents) {
        analyticsEvents.trackWarningAccount(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            warningId,
            accountType,
            accountId,
        )
    }
}
