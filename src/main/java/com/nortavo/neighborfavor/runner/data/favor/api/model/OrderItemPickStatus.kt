/*
 * Two-constant enum that Moshi matches using the constant names as they stand.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderItemPickStatus {
    PICKED,
    UNKNOWN
}
