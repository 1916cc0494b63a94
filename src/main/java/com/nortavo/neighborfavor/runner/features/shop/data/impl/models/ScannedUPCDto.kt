/*
 * Holds one entry whose JSON keys match its property names; only price may be absent.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScannedUPCDto(
    val upc: String,
    val quantity: Float,
    val source: String,
    val price: Int?,
    val unit: String
)
