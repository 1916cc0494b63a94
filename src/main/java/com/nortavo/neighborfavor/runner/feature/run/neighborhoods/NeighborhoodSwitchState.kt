package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState

fun RunState2.neighborhoodSwitchState(): NeighborhoodSwitchState {
    // Any state other than Running maps to Unknown, so callers never get null.
    return (this as? RunState2.Running)?.neighborhoodSwitchState ?: NeighborhoodSwitchState.Unknown
}
