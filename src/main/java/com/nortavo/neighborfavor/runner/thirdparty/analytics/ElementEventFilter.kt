/*
 * Captures the shared tracking values plus one elementId and, when invoked with an
 * AnalyticsEvents, reports them through trackToggle.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class ElementEventFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val elementId: String
) : (AnalyticsEvents) -> Unit {

    override fun invoke(analyticsEvents: AnalyticsEvents) {
        // No toggle value is captured; the element id is the only event-specific argument.
        analyticsEvents.trackToggle(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            elementId)
    }

}
