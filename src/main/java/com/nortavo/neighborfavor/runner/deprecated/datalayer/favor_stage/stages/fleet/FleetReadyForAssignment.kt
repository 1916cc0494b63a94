/*
 * Marks a fleet favor that is waiting for assignment. It uses the same member strings and map icon
 * as the consumer version, and its order is the READY_FOR_ASSIGNMENT stage number.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet

import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage

class FleetReadyForAssignment() : Stage(
    R.string.assignment_pending_favor_description_member,
    R.drawable.ic_favor_stage_map,
    R.string.assignment_pending_favor_row_title_member,
    FavorStage.READY_FOR_ASSIGNMENT.stageNumber.toFloat()) {

    @Throws(CloneNotSupportedException::class)
    override fun clone(): FleetReadyForAssignment {
        return FleetReadyForAssignment()
    }

    /**
     * Advancing goes to FleetRunningStage. Clone builds a new instance because the constructor
     * arguments are fixed.
     */
    override fun next(): FleetRunningStage {
        return FleetRunningStage()
    }
}
