/*
 * Holds a trackable, four identifier strings and a tooltip id, and calls trackTooltipShown with
 * all six on each AnalyticsEvents instance it is given.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class TooltipTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val tooltipId: String,
): (AnalyticsEvents) -> Unit {
    /**
     * tooltipId is forwarded as given; nothing here checks whether it is empty.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        analytics.trackTooltipShown(trackable, customerId, marketId, installationId, activeVariantIds, tooltipId)
    }
}
