/*
 * Holds the beta program state read from the server: an opt-in flag, the names of enabled
 * features, a feedback URL and an optional last-updated date string.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExperimentalFeaturesDto(
    @Json(name = "opted_in") val optedIn: Boolean,
    @Json(name = "included_features") val includedFeatures: List<String>,
    @Json(name = "feedback_url") val feedbackUrl: String,
    @Json(name = "last_updated_date") val lastUpdated: String?,
)
