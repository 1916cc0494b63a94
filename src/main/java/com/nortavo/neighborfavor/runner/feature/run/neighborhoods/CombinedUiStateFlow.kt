/*
 * Turns ten upstream flows into one stream of RunUIEvent values for the neighborhood map. Each
 * time the inputs change, it casts every slot back to its type and asks the view model whether any
 * store response failed. It then adjusts hot spot polling from the run state and that flag,
 * resolves the switch targets, and emits what buildUiEvent returns.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import org.mobilenativefoundation.store.store5.StoreReadResponse
import android.location.Location
import app.logging2.Logger
import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel.RunUIEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.zoomMap.ZoomBreakpointState
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunState
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.GeofenceResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState

internal class CombinedUiStateFlow(
    private val flows: Array<Flow<Any?>>,
    viewModel: NeighborhoodViewModel
) : Flow<RunUIEvent> {
    private val viewModel = viewModel

    override suspend fun collect(flowCollector: FlowCollector<RunUIEvent>) {
        // combine emits nothing until every flow has produced a value. After that it reruns this
        // block whenever any one flow emits, reusing the latest values of the rest.
        combine(*flows) {
            Logger.debug("NeighborhoodViewModel", "uiState:combine")
            // Slots are read by position, so the array order in NeighborhoodFlowSelector must
            // match these indices. A wrong type, or null in a non-null slot such as the run state,
            // makes the cast throw. The generic arguments of the store responses are not checked
            // at runtime.
            val location = it[0] as Location?
            val activeMarket = it[1] as Neighborhood?
            val aggroData = it[2] as GeofenceResponse?
            val runState = it[3] as RunState
            val zoomBreakpointState = it[4] as ZoomBreakpointState
            val market = it[5] as Market?
            val neighborhoodHealth = it[6] as StoreReadResponse<List<NeighborhoodHealth>>?
            val neighborhoods = it[7] as StoreReadResponse<List<Neighborhood>>?
            val runnerStatus = it[8] as StoreReadResponse<RunState2>?
            val neighborhoodSwitchState = it[9] as NeighborhoodSwitchState
            val anyResponseInError =
                this@CombinedUiStateFlow.viewModel.hasErrorResponse(neighborhoodHealth, neighborhoods, runnerStatus)
            // Runs as a side effect on every recomputation. It comes after the error flag because
            // polling depends on it.
            this@CombinedUiStateFlow.viewModel.applyHotSpotPolling(runState, anyResponseInError)
            val neighborhoodList =
                this@CombinedUiStateFlow.viewModel.getSwitchNeighborhoodTargets(neighborhoodSwitchState, neighborhoods)
            this@CombinedUiStateFlow.viewModel.buildUiEvent(
                location,
                activeMarket,
                aggroData,
                runState,
                zoomBreakpointState,
                market,
                neighborhoodSwitchState,
                anyResponseInError,
                neighborhoodList
            )
        }.collect(flowCollector)
    }
}
