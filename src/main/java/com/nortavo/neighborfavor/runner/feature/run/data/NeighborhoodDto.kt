/*
 * Neighborhood record for Moshi, with required id and properties and nullable type and geometry.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NeighborhoodDto(
    val id: Int,
    val properties: PropertiesDto,
    val type: String?,
    val geometry: Geometry?,
)
