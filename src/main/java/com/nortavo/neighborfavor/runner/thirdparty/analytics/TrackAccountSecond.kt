/*
 * Packages a trackAccountSelected call as a function object: the Trackable and six account-related
 * strings are fixed at construction and forwarded in that order whenever the object is applied to
 * an AnalyticsEvents.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TrackAccountSecond(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val accountType: String,
    private val accountId: String,
) : (AnalyticsEvents) -> Unit {
    /**
     * The call happens only here, once per invoke, against whichever AnalyticsEvents the caller
     * supplies.
     */
    override fun invoke(analyticsEvents: AnalyticsEvents) {
        analyticsEvents.trackAccountSelected(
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
