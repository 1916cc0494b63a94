/*
 * Models a runner as either not running or running; both variants share runnerId and the nullable
 * lastScheduleUpdate.
 */
package com.nortavo.neighborfavor.runner.feature.run.domain

import app.pause.PauseState
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState

sealed interface RunState2 {
    val runnerId: String
    val lastScheduleUpdate: String?

    data class NotRunning (
        override val runnerId: String,
        override val lastScheduleUpdate: String?,
    ) : RunState2

    /**
     * Code that needs neighborhoodId, favors, pauseState or neighborhoodSwitchState must first
     * match this variant, since NotRunning has none of them.
     */
    data class Running (
        override val runnerId: String,
        override val lastScheduleUpdate: String?,
        val neighborhoodId: Int,
        val favors: List<FavorStatus>,
        val pauseState: PauseState,
        val neighborhoodSwitchState: NeighborhoodSwitchState
    ) : RunState2
}
