package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel.RunUIEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MapMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import zh.k_2

class NeighborhoodFlowSelector(
    private val viewModel: NeighborhoodViewModel
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<RunUIEvent>,
        mapMode: MapMode
    ) {
        val flow: Flow<RunUIEvent> = when (mapMode) {
            MapMode.Shown -> {
                // CombinedUiStateFlow reads these by position (0 location through 9 switch state),
                // so reordering or inserting an entry shifts every cast there.
                val flows: Array<Flow<Any?>> = arrayOf(
                    k_2.s(viewModel.observeLocationUpdates().asFlow()),
                    viewModel.getSelectedNeighborhoodUpdates(),
                    viewModel.observeHotSpots().asFlow(),
                    viewModel.runStateInteractor.observeRunState().asFlow(),
                    viewModel.zoomBreakpointState.asObservable().asFlow(),
                    viewModel.marketRepository.marketObservable.asFlow(),
                    viewModel.neighborhoodHealthUpdates,
                    viewModel.getNeighborhoodsUpdates,
                    k_2.B(viewModel.runnerStatusUpdate),
                    viewModel.switchNeighborhoodState
                )
                CombinedUiStateFlow(flows, viewModel)
            }

            // Hidden completes at once without emitting, so none of the sources above are
            // subscribed and no UI state is built.
            MapMode.Hidden -> emptyFlow()
        }
        flowCollector.emitAll(flow)
    }
}
