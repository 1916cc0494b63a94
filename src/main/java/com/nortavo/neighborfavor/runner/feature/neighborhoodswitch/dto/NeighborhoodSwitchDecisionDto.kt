/*
 * Holds a neighborhood-switch decision: a due-by string, the current and candidate neighborhood
 * targets, and content, with snake_case JSON names mapped onto camelCase properties.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NeighborhoodSwitchDecisionDto(
    @Json(name = "due_by")
    val dueBy: String,
    @Json(name = "current_neighborhood")
    val currentNeighborhood: SwitchNeighborhoodTargetDto,
    @Json(name = "candidate_neighborhood")
    val candidateNeighborhood: SwitchNeighborhoodTargetDto,
    val content: NeighborhoodSwitchContentDto
)
