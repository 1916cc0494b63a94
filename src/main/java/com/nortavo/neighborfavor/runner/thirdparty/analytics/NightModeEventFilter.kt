/*
 * Captures an Int nightModeValue with the shared tracking values and, when invoked with an
 * AnalyticsEvents, reports them through trackNightMode.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class NightModeEventFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val nightModeValue: Int
) : (AnalyticsEvents) -> Unit {

    override fun invoke(analyticsEvents: AnalyticsEvents) {
        // The Int is passed as given; no mapping to a mode name and no range check happens here.
        analyticsEvents.trackNightMode(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            nightModeValue
        )
    }
}
