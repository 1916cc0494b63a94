/*
 * Pairs a total accept duration with a mutable decline-warning offset, serializable as one value.
 */
package app.assignment

import java.io.Serializable
import java.time.Duration

data class TimeToAccept(
    val total: Duration,
    var declineWarningOffset: Duration
) : Serializable
