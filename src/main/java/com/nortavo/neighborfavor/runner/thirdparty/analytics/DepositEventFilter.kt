/*
 * Keeps the shared tracking values with ctaAction and depositAmount and, when invoked with an
 * AnalyticsEvents, passes all seven to trackDepositCta.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class DepositEventFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val ctaAction: String,
    private val depositAmount: Int
) : (AnalyticsEvents) -> Unit {

    override fun invoke(analyticsEvents: AnalyticsEvents) {
        // depositAmount is forwarded as the same Int with no range check, so 0 or a negative value
        // reaches trackDepositCta unchanged.
        analyticsEvents.trackDepositCta(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            ctaAction,
            depositAmount)
    }

}
