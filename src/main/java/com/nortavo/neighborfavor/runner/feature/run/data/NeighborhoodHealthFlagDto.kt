/*
 * Holds one flag read from JSON: a required id, an icon URL string and a nested details object.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NeighborhoodHealthFlagDto(
    @field:Json(name = "id") val id : String,
    @field:Json(name = "icon_url") val icon_url : String,
    @field:Json(name = "details") val details : NeighborhoodHealthFlagDetailsDto
)
