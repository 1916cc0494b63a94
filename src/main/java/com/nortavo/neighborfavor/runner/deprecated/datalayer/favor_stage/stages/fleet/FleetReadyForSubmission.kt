/*
 * Marks a fleet favor that is ready for submission. Its order is the READY_FOR_SUBMISSION stage
 * number, and it shares the pending-assignment strings and map icon.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet

import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage

class FleetReadyForSubmission() : Stage(
    R.string.assignment_pending_favor_description_member,
    R.drawable.ic_favor_stage_map,
    R.string.assignment_pending_favor_row_title_member,
    FavorStage.READY_FOR_SUBMISSION.stageNumber.toFloat()) {


    @Throws(CloneNotSupportedException::class)
    override fun clone(): FleetReadyForSubmission {
        return FleetReadyForSubmission()
    }

    /**
     * Fleet stages follow the same chain: submission, then assignment, then running.
     */
    override fun next(): FleetReadyForAssignment {
        return FleetReadyForAssignment()
    }
}
