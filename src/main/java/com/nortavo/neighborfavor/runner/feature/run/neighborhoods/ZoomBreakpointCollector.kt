/*
 * Maps each run state to the neighborhood switch state the UI should use and passes it on to the
 * wrapped collector.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import kotlinx.coroutines.flow.FlowCollector
import neighborhoodswitch.NeighborhoodSwitchState

internal class ZoomBreakpointCollector(flowCollector: FlowCollector<NeighborhoodSwitchState>) :
    FlowCollector<RunState2?> {
    private val collector: FlowCollector<NeighborhoodSwitchState> = flowCollector

    override suspend fun emit(value: RunState2?) {
        collector.emit(
            when (value) {
                null -> NeighborhoodSwitchState.Default
                is RunState2.Running -> value.neighborhoodSwitchState
                is RunState2.NotRunning -> NeighborhoodSwitchState.Default
            }
        )
    }
}
