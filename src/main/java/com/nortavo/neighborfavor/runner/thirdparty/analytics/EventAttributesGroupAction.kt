/*
 * Forwards an event id and its attribute Bundle, with the shared identifiers, to
 * trackEventAttributes on whichever AnalyticsEvents group the action is applied to.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import android.os.Bundle
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * Differs from ElementAttributesGroupAction in two ways: it has no elementId, and it calls
 * trackEventAttributes instead of trackEventWithAttributes.
 */
internal class EventAttributesGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val eventId: String,
    private val attributes: Bundle
) : (AnalyticsEvents) -> Unit {
    override fun invoke(trackGroup: AnalyticsEvents) {
        // The arguments are positional, so their order must match trackEventAttributes.
        trackGroup.trackEventAttributes(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            eventId,
            attributes
        )
    }
}
