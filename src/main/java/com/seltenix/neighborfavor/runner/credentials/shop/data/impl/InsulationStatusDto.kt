/*
 * Moshi-mapped status: required type and description, plus an optional reason read from
 * rejection_reason.
 */
package com.seltenix.neighborfavor.runner.credentials.shop.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsulationStatusDto(
    val type: String,
    val description: String,
    @Json(name = "rejection_reason") val rejectionReason: String?
)
