/*
 * Holds a trackable and customer, market, installation and variant strings, and forwards them to
 * trackAppOpen on each AnalyticsEvents instance it is called with.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class ScreenTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
): (AnalyticsEvents) -> Unit {
    /**
     * Every argument comes from the constructor, so the caller fixes the whole event payload
     * before this runs.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        analytics.trackAppOpen(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds
        )
    }
}
