/*
 * Captures a warningId with the shared tracking values and, when invoked with an AnalyticsEvents,
 * reports it through trackWarningDismissed.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class WarningEventFilter(private val trackable: Trackable,
                         private val customerId: String,
                         private val marketId: String,
                         private val installationId: String,
                         private val activeVariantIds: String,
                         private val warningId: String) : (AnalyticsEvents) -> Unit {

    override fun invoke(analyticsEvents: AnalyticsEvents) {
        // The call runs only when something invokes this function object; constructing it sends
        // nothing.
        analyticsEvents.trackWarningDismissed(trackable, customerId, marketId, installationId, activeVariantIds, warningId)
    }

}
