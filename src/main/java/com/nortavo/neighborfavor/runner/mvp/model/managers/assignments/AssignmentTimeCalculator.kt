/*
 * Works out acceptance countdowns for an assignment from its timeToAccept durations and
 * acknowledgedAt, measured against the clock from DateTimeHelper. Elapsed time counts from
 * acknowledgement, so an unacknowledged assignment still shows its full time.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import app.assignment.DeliveryAssignment
import com.nortavo.neighborfavor.runner.utils.DateTimeHelper
import java.time.Instant
import java.time.temporal.ChronoUnit

open class AssignmentTimeCalculator(
    private val timeUtils: DateTimeHelper,
) {
    /**
     * Counts whole seconds from acknowledgement to currentTime. It is 0 when not yet acknowledged,
     * and negative if acknowledgedAt is later than currentTime.
     */
    private fun DeliveryAssignment.elapsedSeconds(currentTime: Instant): Long =
        acknowledgedAt?.let {
            ChronoUnit.SECONDS.between(it, currentTime)
        } ?: 0

    private val DeliveryAssignment.totalSeconds: Long
        get() = timeToAccept.total.seconds

    private val DeliveryAssignment.declineWarningOffsetSeconds: Long
        get() = timeToAccept.declineWarningOffset.seconds

    private fun secondsUntilDecline(assignment: DeliveryAssignment, currentTime: Instant): Long =
        assignment.totalSeconds - assignment.elapsedSeconds(currentTime)

    /**
     * Example: total 60, offset 15 and elapsed 10 give 35 seconds to the warning and 50 to the
     * decline. Both values go negative once passed.
     */
    private fun secondsUntilWarning(assignment: DeliveryAssignment, currentTime: Instant): Long =
        assignment.totalSeconds - assignment.declineWarningOffsetSeconds - assignment.elapsedSeconds(currentTime)

    fun timeLeft(assignment: DeliveryAssignment): TimeLeft {
        // Both values are computed against the same point in time
        val now = timeUtils.currentInstant()
        return TimeLeft(
            secondsTillWarning = secondsUntilWarning(assignment, now),
            secondsTillDecline = secondsUntilDecline(assignment, now),
        )
    }

    /**
     * A null acceptBy counts as not passed, and the comparison is strict, so a deadline equal to
     * now is not passed yet.
     */
    fun isAcceptByPassed(assignment: DeliveryAssignment): Boolean =
        assignment.acceptBy?.let { it < timeUtils.currentInstant() } ?: false

    fun secondsSinceAcknowledged(assignment: DeliveryAssignment): Long? =
        assignment.acknowledgedAt?.let { ChronoUnit.SECONDS.between(it, timeUtils.currentInstant()) }

    /**
     * Negative once the deadline is past, and null when there is no acceptBy.
     */
    fun secondsUntilAcceptBy(assignment: DeliveryAssignment): Long? =
        assignment.acceptBy?.let { ChronoUnit.SECONDS.between(timeUtils.currentInstant(), it) }
}
