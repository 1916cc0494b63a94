/*
 * Applies a switch decision to the runner's local state: a Running state whose decision is due
 * takes the candidate neighborhood's id and moves to Switching, while any other state is logged
 * with a warning and returned as is.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch

import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import app.logging2.Logger
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState.NeighborhoodSwitchDecisionDue
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState.Switching

internal data object SwitchStatusUpdater : (RunState2) -> RunState2 {
    override fun invoke(original: RunState2): RunState2 =
        if (original is RunState2.Running &&
            original.neighborhoodSwitchState is NeighborhoodSwitchDecisionDue
        ) {
            // The new neighborhoodId is read from the due decision's candidate before that state
            // is replaced. For example, a candidate with id 7 yields neighborhoodId 7 and
            // Switching.
            original.copy(
                neighborhoodId = original.neighborhoodSwitchState.decision.candidateNeighborhood.id,
                neighborhoodSwitchState = Switching,
            )
        } else {
            Logger.warnWithFields(
                "SwitchNeighborhoodUseCase",
                "Inconsistent runner status state when switching neighborhood, skipping local cache update: $original",
            )
            original
        }
}
