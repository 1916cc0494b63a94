package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto

import com.squareup.moshi.JsonClass

/**
 * Models two JSON shapes of a neighborhood-switch state: one wraps a due decision, the other
 * carries only a state string, and each variant has its own adapter.
 */
sealed interface NeighborhoodSwitchStateDto {
    @JsonClass(generateAdapter = true)
    data class NeighborhoodSwitchDecisionDueDto(
        val decision: NeighborhoodSwitchDecisionDto
    ) : NeighborhoodSwitchStateDto

    @JsonClass(generateAdapter = true)
    data class NeighborhoodSwitchStateStayDto(
        val state: String
    ) : NeighborhoodSwitchStateDto
}
