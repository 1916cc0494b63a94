/*
 * Derives neighborhood switch states from a flow of nullable RunState2 values. Collection goes
 * through a ZoomBreakpointCollector, which maps Running to its own switch state and anything else
 * to Unknown.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState

internal class ZoomBreakpointFlow(flow: Flow<RunState2?>) : Flow<NeighborhoodSwitchState> {
    private val upstream: Flow<RunState2?> = flow

    override suspend fun collect(flowCollector: FlowCollector<NeighborhoodSwitchState>) {
        upstream.collect(ZoomBreakpointCollector(flowCollector))
    }
}
