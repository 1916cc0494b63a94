/*
 * Records a stay decision in the runner's local state: a Running state whose switch decision is
 * due becomes Stay, and any other state is logged with a warning and returned unchanged.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch

import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import app.logging2.Logger
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState.NeighborhoodSwitchDecisionDue
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState.Stay

internal data object StayStatusUpdater : (RunState2) -> RunState2 {
    /**
     * The is-checks smart-cast original so that copy can be called on it; calling this on a state
     * that is already Stay takes the warning branch.
     */
    override fun invoke(original: RunState2): RunState2 =
        if (original is RunState2.Running &&
            original.neighborhoodSwitchState is NeighborhoodSwitchDecisionDue
        ) {
            original.copy(
                neighborhoodSwitchState = Stay,
            )
        } else {
            Logger.warnWithFields(
                "SwitchNeighborhoodUseCase",
                "Inconsistent runner status state when staying in the neighborhood, skipping local cache update: $original",
            )
            original
        }
}
