/*
 * Presents a flow of run states as a flow of their neighborhood switch states.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SwitchStateFlow(
        private val upstream: Flow<RunState2>
    ) : Flow<NeighborhoodSwitchState> {
        override suspend fun collect(collector: FlowCollector<NeighborhoodSwitchState>) {
            // Each collect subscribes to the upstream again and maps values through a new
            // SwitchStateCollector, adding no buffering or deduplication.
            upstream.collect(SwitchStateCollector(collector))
        }
    }
