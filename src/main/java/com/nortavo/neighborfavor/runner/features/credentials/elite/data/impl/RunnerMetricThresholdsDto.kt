/*
 * Groups a metric's two thresholds, mapping the JSON keys "elite_runner" and "evaluation_count" to
 * Kotlin property names through Moshi's @Json.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RunnerMetricThresholdsDto (
    @Json(name = "elite_runner")
    val eliteRunnerThreshold: ThresholdDto,
    @Json(name = "evaluation_count")
    val evaluationThreshold: ThresholdDto,
)
