/*
 * Captures a trackable, four identifier strings and a PressedPromoAttribute, and passes all six to
 * trackPromo whenever it is invoked with an AnalyticsEvents instance.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * PressedPromoAttribute is used without an import, so it resolves from this same package.
 */
internal class PromoTrackingFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val promo: PressedPromoAttribute,
): (AnalyticsEvents) -> Unit {
    /**
     * The promo object is forwarded as received, after the four shared identifiers.
     */
    override fun invoke(analytics: AnalyticsEvents) {
        analytics.trackPromo(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            promo
        )
    }
}
