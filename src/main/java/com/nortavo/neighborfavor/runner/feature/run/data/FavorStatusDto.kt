/*
 * Holds a favor's id and its stage as a float, mapped from JSON by Moshi.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavorStatusDto(
    val id: String,
    val stage: Float
)
