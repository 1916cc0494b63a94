/*
 * Packages a cancellation reason and two flags with the shared identifiers. It passes them to
 * AnalyticsEvents.trackCancelDetails when the instance is invoked as an (AnalyticsEvents) -> Unit.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * contactCustomer and isPrimary are adjacent Booleans, so swapping them at a call site compiles
 * without error.
 */
internal class CancellationPrimaryGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val favorId: String,
    private val cancellationReasonId: String,
    private val contactCustomer : Boolean,
    private val isPrimary: Boolean
) : (AnalyticsEvents) -> Unit {
    override fun invoke(trackGroup: AnalyticsEvents) {
        // Each invoke forwards the same captured values, so calling the action twice calls
        // trackCancelDetails twice.
        trackGroup.trackCancelDetails(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            favorId,
            cancellationReasonId,
            contactCustomer,
            isPrimary
        )
    }
}
