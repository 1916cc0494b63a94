/*
 * Carries pause details. Json annotations map the snake_case keys onto the property names, and
 * every property is non-null.
 */
package com.nortavo.neighborfavor.runner.feature.pause.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class PauseStateDto(
    @Json(name = "pause_end") val end: Instant,
    @Json(name = "can_resume") val canResume: Boolean,
    @Json(name = "should_clock_out") val shouldClockOut: Boolean,
    val title: String,
    val message: String,
)
