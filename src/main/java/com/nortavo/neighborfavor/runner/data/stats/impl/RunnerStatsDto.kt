/*
 * Moshi model for a runner's stats, in which the favor count and completion rate are required and
 * the rating and first favor timestamp may be null.
 */
package com.nortavo.neighborfavor.runner.data.stats.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RunnerStatsDto(
    @Json(name = "favor_count") val favorCount: Int,
    @Json(name = "average_rating") val averageRating: Double?,
    @Json(name = "first_favor_timestamp") val firstFavorTimestamp: String?,
    @Json(name = "completion_rate") val completionRate: CompletionRateDto
)
