/*
 * Wraps one trackAccountChange call as a value: the constructor captures a Trackable and six
 * strings, and invoking the object with an AnalyticsEvents passes them on unchanged, in
 * constructor order.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TrackAccount(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val accountType: String,
    private val accountId: String,
) : (AnalyticsEvents) -> Unit {
    /**
     * Nothing is sent when the object is built; each invoke makes one call, so invoking it twice
     * records the change twice.
     */
    override fun invoke(analyticsEvents: AnalyticsEvents) {
        analyticsEvents.trackAccountChange(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            accountType,
            accountId,
        )
    }
}
