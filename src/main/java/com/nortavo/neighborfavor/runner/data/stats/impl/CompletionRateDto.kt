/*
 * Moshi model for the order completion rate, which may be null or absent.
 */
package com.nortavo.neighborfavor.runner.data.stats.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompletionRateDto(
    @Json(name = "order_completion_rate") val orderCompletionRate: Double?
)
