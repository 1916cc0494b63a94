/*
 * Declares a single analytics call on top of AnalyticsBase for a modal, with a nullable favor ID
 * and an optional Bundle.
 */
package app.analytics.events

import android.os.Bundle
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import tracking.AnalyticsBase

interface BundleEvents : AnalyticsBase {
    fun trackModalShown(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?,
        bundle: Bundle?,
    )
}
