/*
 * Captures a trackable and customer, market, installation and variant strings, then hands them to
 * trackFinish every time it is invoked.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

internal class ExposureTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
): (AnalyticsEvents) -> Unit {
    /**
     * Values are fixed at construction, so repeated calls forward identical arguments to
     * trackFinish.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        analytics.trackFinish(trackable, customerId, marketId, installationId, activeVariantIds)
    }
}
