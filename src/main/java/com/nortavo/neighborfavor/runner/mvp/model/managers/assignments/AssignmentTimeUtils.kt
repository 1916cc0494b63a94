package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import app.assignment.DeliveryAssignment
import com.nortavo.neighborfavor.runner.utils.DateTimeHelper
import java.time.temporal.ChronoUnit

class AssignmentTimeUtils(
    private val timeUtils: DateTimeHelper,
) {
    @JvmInline
    value class Seconds(val value: Long)

    /** Counted from acknowledgement; before it the whole accept window is left. */
    private fun elapsedSeconds(assignment: DeliveryAssignment): Long =
        assignment.acknowledgedAt?.let { ChronoUnit.SECONDS.between(it, timeUtils.currentInstant()) } ?: 0

    /** The warning comes declineWarningOffset before the decline; both go negative once passed. */
    fun getAssignmentTimes(assignment: DeliveryAssignment): TimeLeft {
        val secondsTillDecline = assignment.timeToAccept.total.seconds - elapsedSeconds(assignment)
        return TimeLeft(
            secondsTillWarning = secondsTillDecline - assignment.timeToAccept.declineWarningOffset.seconds,
            secondsTillDecline = secondsTillDecline,
        )
    }

    fun getRemainingSeconds(assignment: DeliveryAssignment): Seconds =
        Seconds(getAssignmentTimes(assignment).secondsTillDecline)

    /** With no acceptBy deadline this is always false. */
    fun isExpired(assignment: DeliveryAssignment): Boolean =
        assignment.acceptBy?.let { it < timeUtils.currentInstant() } ?: false
}
