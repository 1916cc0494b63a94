/*
 * Holds the colors of a shape read from JSON: one required color for light mode and one for dark
 * mode.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NeighborhoodHealthShapeDto(
    @field: Json(name = "light_mode") val light_mode : NeighborhoodHealthColorDto,
    @field: Json(name = "dark_mode") val dark_mode : NeighborhoodHealthColorDto
)
