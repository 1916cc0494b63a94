/*
 * Captures a neighborhoodId and scheduleState with the shared tracking values and, when invoked
 * with an AnalyticsEvents, passes them to trackNeighborhoodScheduleChange.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class NeighborhoodScheduleEventFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val neighborhoodId: String,
    private val scheduleState: String
) : (AnalyticsEvents) -> Unit {

    override fun invoke(analyticsEvents: AnalyticsEvents) {
        // NeighborhoodStateEventFilter also sends neighborhoodState and calls
        // trackNeighborhoodSchedule; this one omits that state, and scheduleState is a free String
        // not checked here.
        analyticsEvents.trackNeighborhoodScheduleChange(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            neighborhoodId,
            scheduleState)
    }

}
