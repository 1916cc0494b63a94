/*
 * Holds one pill's style from JSON: an optional title, a required float z-order, and required
 * colors for light mode and dark mode.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NeighborhoodHealthPillDto(
    @field:Json(name = "title") val title : String?,
    @field:Json(name = "z-order") val z_order : Float,
    @field: Json(name = "light_mode") val light_mode : NeighborhoodHealthColorDto,
    @field: Json(name = "dark_mode") val dark_mode : NeighborhoodHealthColorDto
)
