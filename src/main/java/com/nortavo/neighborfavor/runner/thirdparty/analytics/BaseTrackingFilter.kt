/*
 * Stores a trackable plus customer, market, installation and variant strings, and forwards them to
 * trackPageLoad each time it is invoked with an AnalyticsEvents instance.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class BaseTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
): (AnalyticsEvents) -> Unit {
    /**
     * No state changes between calls, so invoking it twice makes two identical trackPageLoad
     * calls.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        analytics.trackPageLoad(trackable, customerId, marketId, installationId, activeVariantIds)
    }
}
