/*
 * Carries fill, border, shadow, text and icon styling for a neighborhood health color, decoded
 * from JSON by Moshi.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonClass

/**
 * Fill and border colors and opacities are required; thickness, shadow, text and icon color are
 * nullable.
 */
@JsonClass(generateAdapter = true)
data class NeighborhoodHealthColorDto(
	val fill_color: String,
	val fill_opacity: Float,
	val border_color: String,
	val border_opacity: Float,
	val border_thickness: Int?,
	val shadow_color: String?,
	val text_color: String?,
	val icon_color: String?
)
