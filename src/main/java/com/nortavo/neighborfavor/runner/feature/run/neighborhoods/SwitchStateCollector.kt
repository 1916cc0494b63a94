/*
 * Receives run states and passes each one's neighborhood switch state downstream, one emit per run
 * state, without filtering repeated values.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState
import kotlinx.coroutines.flow.FlowCollector

internal class SwitchStateCollector(
        private val downstream: FlowCollector<NeighborhoodSwitchState>
    ) : FlowCollector<RunState2> {
        override suspend fun emit(value: RunState2) = downstream.emit(value.neighborhoodSwitchState())

    }
