/*
 * Holds a required pause state string and optional pause details.
 */
package com.nortavo.neighborfavor.runner.feature.pause.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PauseResponse(
    val state: String,
    val pause: PauseStateDto?
)
