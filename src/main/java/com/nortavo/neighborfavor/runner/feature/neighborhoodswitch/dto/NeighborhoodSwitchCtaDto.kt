package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto

import com.squareup.moshi.JsonClass

/**
 * One button of the switch decision: its label and the action string ("SWITCH" or "STAY") that
 * actionFromString reads. Both keys are required.
 */
@JsonClass(generateAdapter = true)
data class NeighborhoodSwitchCtaDto(
    val text: String,
    val action: String
)
