/*
 * Carries an event id, an element id and a Bundle of attributes with the shared identifiers. It
 * hands them to trackEventWithAttributes on the AnalyticsEvents group passed to invoke.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import android.os.Bundle
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * eventId and elementId are adjacent Strings, so the compiler does not check their order at
 * construction.
 */
internal class ElementAttributesGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val eventId: String,
    private val elementId: String,
    private val attributes: Bundle
) : (AnalyticsEvents) -> Unit {
    /**
     * The attributes Bundle is the one held since construction, and it is read only when invoke
     * runs.
     */
    override fun invoke(trackGroup: AnalyticsEvents) {
        trackGroup.trackEventWithAttributes(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            eventId,
            elementId,
            attributes
        )
    }
}
