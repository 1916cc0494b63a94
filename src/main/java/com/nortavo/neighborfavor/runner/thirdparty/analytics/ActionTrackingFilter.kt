/*
 * Holds a trackable and four identifier strings from construction, and on each call hands them, in
 * the same order, to trackLongPress on the AnalyticsEvents instance it receives.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * As a (AnalyticsEvents) -> Unit, an instance can be passed anywhere such a lambda is expected.
 */
internal class ActionTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
): (AnalyticsEvents) -> Unit {
    override fun invoke(analytics: AnalyticsEvents) {
        analytics.trackLongPress(trackable, customerId, marketId, installationId, activeVariantIds)
    }
}
