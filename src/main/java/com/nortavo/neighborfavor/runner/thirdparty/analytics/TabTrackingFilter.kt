/*
 * Captures a trackable, four identifier strings and a tab string, and forwards all six to
 * trackTabSelected whenever it is invoked.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TabTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val tab: String,
): (AnalyticsEvents) -> Unit {
    /**
     * tab is passed as the final argument, after the identifiers shared by the sibling filters.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        analytics.trackTabSelected(trackable, customerId, marketId, installationId, activeVariantIds, tab)
    }
}
