/*
 * Keeps a trackable and four identifier strings, and calls trackReload with them each time it is
 * invoked with an AnalyticsEvents instance.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class SelectionTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
): (AnalyticsEvents) -> Unit {
    /**
     * The arguments are passed in constructor order, with no extra values added and no checks made
     * here.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        analytics.trackReload(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds
        )
    }
}
