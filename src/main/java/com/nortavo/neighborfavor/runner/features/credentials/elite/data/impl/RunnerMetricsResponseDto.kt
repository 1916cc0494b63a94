/*
 * Top-level body of the metrics response: the metric list plus the "last_updated_date" value, kept
 * as an unparsed String.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RunnerMetricsResponseDto(
    val metrics: List<RunnerMetricDto>,
    @Json(name = "last_updated_date")
    val lastUpdated: String,
)
