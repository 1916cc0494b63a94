package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model

/**
 * The runner's neighborhood-switch state as the runner status reports it.
 */
sealed interface NeighborhoodSwitchState {
    /** No switch state is known: not running, or the status could not be read. */
    data object Unknown : NeighborhoodSwitchState

    /** The runner chose, or was held, to stay in the current neighborhood. */
    data object Stay : NeighborhoodSwitchState

    /** A switch to the candidate neighborhood was requested. */
    data object Switching : NeighborhoodSwitchState

    /** The runner has to choose between staying and switching before the decision is due. */
    data class NeighborhoodSwitchDecisionDue(
        val decision: NeighborhoodSwitchDecision,
    ) : NeighborhoodSwitchState
}
