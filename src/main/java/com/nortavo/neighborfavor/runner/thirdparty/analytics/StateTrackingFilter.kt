/*
 * Stores a trackable and four identifier strings, and hands them unchanged to trackTap on every
 * AnalyticsEvents instance it receives.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class StateTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
): (AnalyticsEvents) -> Unit {
    /**
     * Since all fields are read-only, repeated invocations forward the same five values to
     * trackTap.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        analytics.trackTap(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds
        )
    }
}
