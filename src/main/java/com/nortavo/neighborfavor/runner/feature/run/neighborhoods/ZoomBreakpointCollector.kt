package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import kotlinx.coroutines.flow.FlowCollector
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState

internal class ZoomBreakpointCollector(flowCollector: FlowCollector<NeighborhoodSwitchState>) :
    FlowCollector<RunState2?> {
    private val collector: FlowCollector<NeighborhoodSwitchState> = flowCollector

    override suspend fun emit(value: RunState2?) {
        // Only a Running state carries its own switch state. Null and NotRunning both fall back to
        // Unknown, so the downstream never receives null.
        collector.emit(
            when (value) {
                null -> NeighborhoodSwitchState.Unknown
                is RunState2.Running -> value.neighborhoodSwitchState
                is RunState2.NotRunning -> NeighborhoodSwitchState.Unknown
            }
        )
    }
}
