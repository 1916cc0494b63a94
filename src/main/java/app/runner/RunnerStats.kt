/*
 * Holds a runner's favor count and three optional figures, compared by value.
 */
package app.runner

import java.time.Instant

data class RunnerStats(
    val favorCount: Int,
    val averageRating: Double?,
    val completionRate: Double?,
    val firstFavorTimestamp: Instant?,
)
