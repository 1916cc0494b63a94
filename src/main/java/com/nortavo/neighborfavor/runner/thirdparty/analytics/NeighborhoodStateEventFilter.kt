/*
 * Captures a neighborhoodId, neighborhoodState and scheduleState with the shared tracking values
 * and, when invoked with an AnalyticsEvents, passes all eight to trackNeighborhoodSchedule.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class NeighborhoodStateEventFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val neighborhoodId: String,
    private val neighborhoodState: String,
    private val scheduleState: String
) : (AnalyticsEvents) -> Unit {

    override fun invoke(analyticsEvents: AnalyticsEvents) {
        // Both state values are plain Strings forwarded unchecked, neighborhoodState before
        // scheduleState; swapping them at construction would not be caught by the compiler.
        analyticsEvents.trackNeighborhoodSchedule(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            neighborhoodId,
            neighborhoodState,
            scheduleState)
    }

}
