/*
 * Captures an elementId and a Float favorStage with the shared tracking values and, when invoked
 * with an AnalyticsEvents, passes them to trackElementProgress.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class StageEventFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val elementId: String,
    private val favorStage: Float
) : (AnalyticsEvents) -> Unit {

    override fun invoke(analyticsEvents: AnalyticsEvents) {
        // Takes the same inputs as ElementStageEventFilter, which instead calls
        // trackFavorStageChange.
        analyticsEvents.trackElementProgress(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            elementId,
            favorStage)
    }

}
