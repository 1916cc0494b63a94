/*
 * Holds the common tracking values plus a warningId and, when applied to an AnalyticsEvents,
 * passes all six to trackWarningView in constructor order.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TrackWarning(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val warningId: String,
) : (AnalyticsEvents) -> Unit {
    /**
     * The call runs once per invoke, so reusing the instance repeats the same warning report.
     */
    override fun invoke(analyticsEvents: AnalyticsEvents) {
        analyticsEvents.trackWarningView(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            warningId,
        )
    }
}
