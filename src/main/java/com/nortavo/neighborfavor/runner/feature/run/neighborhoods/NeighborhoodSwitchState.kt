/*
 * Reads the neighborhood switch state from a run state, giving None whenever the run is not
 * active.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import neighborhoodswitch.NeighborhoodSwitchState

fun RunState2.neighborhoodSwitchState(): NeighborhoodSwitchState {
    // Any state other than Running, or a failed cast, falls back to None.
    return (this as? RunState2.Running)?.neighborhoodSwitchState ?: NeighborhoodSwitchState.None
}
