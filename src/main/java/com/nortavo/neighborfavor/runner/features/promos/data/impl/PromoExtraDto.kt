/*
 * Holds a title and body pair, either of which may be null.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.impl

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoExtraDto(
    val title: String?,
    val body: String?,
)
