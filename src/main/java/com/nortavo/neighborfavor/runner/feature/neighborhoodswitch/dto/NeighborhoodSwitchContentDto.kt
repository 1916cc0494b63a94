package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto

import com.squareup.moshi.Json

/**
 * What the switch decision sheet shows: title, description, an optional icon and its two buttons.
 */
data class NeighborhoodSwitchContentDto(
    val title: String,
    val description: String,
    @Json(name = "icon_url")
    val iconUrl: String?,
    @Json(name = "primary_cta")
    val primaryCta: NeighborhoodSwitchCtaDto,
    @Json(name = "secondary_cta")
    val secondaryCta: NeighborhoodSwitchCtaDto
)
