/*
 * Holds four optional strings, all nullable; Moshi handles it through
 * NeighborhoodHealthFlagDetailsDtoJsonAdapter.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NeighborhoodHealthFlagDetailsDto(
	val reason: String?,

	val title: String?,

	val start_time: String?,

	val end_time: String?
)
