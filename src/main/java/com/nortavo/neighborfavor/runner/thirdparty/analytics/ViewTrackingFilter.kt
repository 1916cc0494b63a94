/*
 * Keeps a trackable and customer, market, installation and variant strings, and forwards them to
 * trackSessionEnd every time it is invoked with an AnalyticsEvents instance.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class ViewTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
): (AnalyticsEvents) -> Unit {
    /**
     * Each call passes the constructor values in order, so invoking twice yields two identical
     * trackSessionEnd calls.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        analytics.trackSessionEnd(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds
        )
    }
}
