/*
 * Declares two analytics calls on top of AnalyticsBase: one for a favor with a nullable ID and one
 * carrying only an optional attributes Bundle.
 */
package app.analytics.events

import android.os.Bundle
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import tracking.AnalyticsBase

interface AttributeEvents : AnalyticsBase {
    fun trackFavorLink(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?,
    )

    /**
     * No event or element ID is passed, so the Bundle and Trackable are the only event details.
     */
    fun trackAttributes(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        attributes: Bundle?,
    )
}
