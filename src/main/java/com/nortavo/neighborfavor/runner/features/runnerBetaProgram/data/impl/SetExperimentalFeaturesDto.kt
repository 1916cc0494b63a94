/*
 * Moshi request body for the PATCH above, sending opted under the JSON field opt_in.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetExperimentalFeaturesDto(
    @Json(name = "opt_in") val opted: Boolean
)
