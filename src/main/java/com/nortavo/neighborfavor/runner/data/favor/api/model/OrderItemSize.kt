/*
 * Wraps one optional string that JSON carries under the size_text key.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderItemSize(
    @Json(name = "size_text") val sizeText: String?
)
