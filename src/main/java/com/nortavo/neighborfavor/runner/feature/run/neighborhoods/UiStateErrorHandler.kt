/*
 * Handles a failure while building the UI state by logging the cause wrapped in
 * NeighborhoodViewModelUiException. It sends no fallback state to the collector.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel.RunUIEvent
import com.nortavo.neighborfavor.runner.utils.LogHelper
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateErrorHandler {
    suspend operator fun invoke(flowCollector: FlowCollector<RunUIEvent>, cause: Throwable) {
        LogHelper.logError(
            "NeighborhoodViewModel",
            NeighborhoodViewModelUiException(cause),
            "failed creating uiState"
        )
    }
}
