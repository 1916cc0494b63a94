/*
 * Acts as a flow collector that logs a modal-shown analytics event for a fixed screen id each time
 * a Boolean arrives.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import com.nortavo.neighborfavor.runner.tools.analytics.ModalShownAnalyticEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenViewEmitter(
    private val benefitsViewModel: RunnerBenefitsViewModel,
    private val screenId: String,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        trackVisible(value)
    }

    /**
     * The event carries only screenId, so a true and a false value each produce the same event.
     */
    private fun trackVisible(visible: Boolean) {
        val event = ModalShownAnalyticEvent(screenId)
        benefitsViewModel.analyticsTracker(event)
    }
}
