/*
 * Stores a trackable and four identifier strings, and forwards them unchanged to trackDismiss on
 * each AnalyticsEvents instance it receives.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class EventTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
): (AnalyticsEvents) -> Unit {
    /**
     * Being a (AnalyticsEvents) -> Unit, it can be called directly like a lambda.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        analytics.trackDismiss(trackable, customerId, marketId, installationId, activeVariantIds)
    }
}
