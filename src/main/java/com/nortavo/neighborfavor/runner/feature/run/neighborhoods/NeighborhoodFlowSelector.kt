/*
 * Chooses what a RunUIEvent collector receives based on the map's lifecycle. When the map is
 * Ready, it gathers ten view model sources into a CombinedUiStateFlow. When it is Destroyed, it
 * supplies an empty flow, so nothing is emitted.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel.RunUIEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MapLifecycleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

class NeighborhoodFlowSelector(
    private val viewModel: NeighborhoodViewModel
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<RunUIEvent>,
        mapMode: MapLifecycleEvent
    ) {
        val flow: Flow<RunUIEvent> = when (mapMode) {
            MapLifecycleEvent.Ready -> {
                // CombinedUiStateFlow reads these by index, so reordering or inserting a source
                // means updating its casts too.
                val flows: Array<Flow<Any?>> = arrayOf(
                    viewModel.getRunnerLocation().asFlow(),
                    viewModel.selectedNeighborhoodUpdates,
                    viewModel.hotSpotUpdates().asFlow(),
                    viewModel.runStateInteractor.observeState().asFlow(),
                    viewModel.zoomBreakpointState.asObservable().asFlow(),
                    viewModel.marketRepository.marketObservable.asFlow(),
                    viewModel._neighborhoodHealthUpdates,
                    viewModel._neighborhoodsUpdates,
                    viewModel._runnerStatusUpdate,
                    viewModel.switchNeighborhoodState
                )
                CombinedUiStateFlow(flows, viewModel)
            }

            MapLifecycleEvent.Destroyed -> emptyFlow()
        }
        // emitAll suspends until the chosen flow completes. The combined flow keeps going until
        // all its sources complete, while the empty flow returns at once.
        flowCollector.emitAll(flow)
    }
}
