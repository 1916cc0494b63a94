/*
 * Holds one neighborhood switch target as read from JSON: a required id, a required polygon style
 * taken from the polygon_style key, and a pill that may be absent or null.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto

import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthPillDto
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthShapeDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwitchNeighborhoodTargetDto(
    val id: Int,
    @Json(name = "polygon_style")
    val polygonStyle: NeighborhoodHealthShapeDto,
    val pill: NeighborhoodHealthPillDto?,
)
