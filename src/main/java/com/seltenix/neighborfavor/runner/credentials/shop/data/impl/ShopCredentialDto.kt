/*
 * Holds a runner's shop credential, with the JSON key runner_id mapped to userId.
 */
package com.seltenix.neighborfavor.runner.credentials.shop.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ShopCredentialDto(
    @Json(name = "runner_id")
    val userId: String,
    val education: RunnerEducationDto,
    val insulation: InsulationDto,
)
