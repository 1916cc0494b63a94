/*
 * Marks a consumer favor that is ready for submission. Its order is the READY_FOR_SUBMISSION stage
 * number, but it reuses the pending-assignment description, row title and map icon.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer

import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage

class ConsumerReadyForSubmission() : Stage(
    R.string.assignment_pending_favor_description_member,
    R.drawable.ic_favor_stage_map,
    R.string.assignment_pending_favor_row_title_member,
    FavorStage.READY_FOR_SUBMISSION.stageNumber.toFloat()) {

    @Throws(CloneNotSupportedException::class)
    override fun clone(): ConsumerReadyForSubmission {
        return ConsumerReadyForSubmission()
    }

    /**
     * In the consumer chain submission comes first, so advancing yields the awaiting-assignment
     * stage, which in turn leads to ConsumerRunningStage.
     */
    override fun next(): ConsumerReadyForAssignment {
        return ConsumerReadyForAssignment()
    }
}
