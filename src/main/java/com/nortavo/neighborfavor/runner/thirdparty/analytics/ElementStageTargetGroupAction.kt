/*
 * Binds an element id, a Float stage value and a TargetView to the shared identifiers. It forwards
 * them to trackElementStage when invoked with an AnalyticsEvents group.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * Kotlin allows the trailing comma after targetView, and it changes nothing.
 */
internal class ElementStageTargetGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val elementId: String,
    private val favorStage: Float,
    private val targetView: TargetView,
) : (AnalyticsEvents) -> Unit {
    override fun invoke(trackGroup: AnalyticsEvents) {
        // favorStage is passed as the raw Float, with no rounding or range check in this class.
        trackGroup.trackElementStage(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            elementId,
            favorStage,
            targetView
        )
    }
}
