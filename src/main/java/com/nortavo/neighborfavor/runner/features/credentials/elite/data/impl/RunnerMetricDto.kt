/*
 * Holds one named metric from the response: its float value and the thresholds it is judged
 * against.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RunnerMetricDto(
    val name: String,
    val value: Float,
    val thresholds: RunnerMetricThresholdsDto
)
