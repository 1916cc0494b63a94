/*
 * Captures an element's favorStage alongside the shared tracking values and, when invoked with an
 * AnalyticsEvents, passes them to trackFavorStageChange.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class ElementStageEventFilter(private val trackable: Trackable,
                              private val customerId: String,
                              private val marketId: String,
                              private val installationId: String,
                              private val activeVariantIds: String,
                              private val elementId: String,
                              private val favorStage: Float) : (AnalyticsEvents) -> Unit {

    override fun invoke(analyticsEvents: AnalyticsEvents) {
        // StageEventFilter takes the identical parameter list but calls trackElementProgress, so
        // the two are not interchangeable; favorStage is forwarded as the same Float without
        // rounding.
        analyticsEvents.trackFavorStageChange(trackable, customerId, marketId, installationId, activeVariantIds, elementId, favorStage)
    }

}
