/*
 * Models a JSON object with a single required string under the key bypass_code.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ByPassAuditRequest(
    @Json(name = "bypass_code")
    val bypassCode: String
)
