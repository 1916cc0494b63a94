/*
 * Holds an order's audit outcome: a result flag, a method, and an optional failure_reason.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuditResultDto(
    val result: Boolean,
    val method: String,
    @Json(name = "failure_reason") val failureReason: String?
)
