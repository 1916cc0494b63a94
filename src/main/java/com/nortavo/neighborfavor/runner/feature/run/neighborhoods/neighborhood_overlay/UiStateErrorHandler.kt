/*
 * Handles a failure while building the overlay state by logging it, wrapped in the view model's UI
 * exception type. It emits nothing, so no replacement event reaches the collector.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.utils.LogHelper
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateErrorHandler : suspend (FlowCollector<OverlayEvent>, Throwable) -> Unit {

	override suspend operator fun invoke(
		flowCollector: FlowCollector<OverlayEvent>,
		error: Throwable,
	): Unit {
		LogHelper.logError(
			"NeighborhoodOverlayViewModel",
			NeighborhoodOverlayViewModel.NeighborhoodOverlayViewModelUiException(error),
			"failed creating uiState"
		)
		return Unit
	}
}
