/*
 * Bundles an id with four nested DTOs, of which only flag may be null; Moshi handles it through
 * NeighborhoodHealthDtoJsonAdapter.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NeighborhoodHealthDto(
	val id: Int,
	val metrics: NeighborhoodHealthMetricsDto,
	val flag: NeighborhoodHealthFlagDto?,
	val pill: NeighborhoodHealthPillDto,
	val poly: NeighborhoodHealthShapeDto
)
