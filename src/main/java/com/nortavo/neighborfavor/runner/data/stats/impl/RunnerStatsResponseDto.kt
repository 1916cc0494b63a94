/*
 * Wraps the stats object and maps it to RunnerStats, turning the timestamp into an Instant.
 */
package com.nortavo.neighborfavor.runner.data.stats.impl

import com.squareup.moshi.JsonClass
import app.runner.RunnerStats
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class RunnerStatsResponseDto(val stats: RunnerStatsDto) {
    /**
     * A null timestamp stays null, while text without a zone offset makes parse throw.
     */
    fun toRunnerStats(): RunnerStats = RunnerStats(
        stats.favorCount,
        stats.averageRating,
        stats.completionRate.orderCompletionRate,
        stats.firstFavorTimestamp?.let { OffsetDateTime.parse(it).toInstant() }
    )
}
