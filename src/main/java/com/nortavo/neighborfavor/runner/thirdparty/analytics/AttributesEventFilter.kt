/*
 * Bundles an element event's identifiers and optional attributes so that invoking it with an
 * AnalyticsEvents forwards them all to trackElementEvent.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import android.os.Bundle
import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class AttributesEventFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val eventId: String,
    private val elementId: String,
    private val attributes: Bundle?
) : (AnalyticsEvents) -> Unit{

    override fun invoke(analyticsEvents: AnalyticsEvents) {
        // attributes is nullable and goes through unchecked as the same Bundle reference, so
        // changes made to that Bundle after construction are what gets sent.
        analyticsEvents.trackElementEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            eventId,
            elementId,
            attributes)
    }

}
