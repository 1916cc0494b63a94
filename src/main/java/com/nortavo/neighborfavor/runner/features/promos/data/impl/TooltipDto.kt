/*
 * Holds a tooltip's title and description; JSON reading requires both.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.impl

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TooltipDto(
    val title: String,
    val description: String
)
