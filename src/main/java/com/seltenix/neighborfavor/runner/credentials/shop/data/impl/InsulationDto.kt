/*
 * Moshi-mapped insulation record: a required status object and a bag count.
 */
package com.seltenix.neighborfavor.runner.credentials.shop.data.impl

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsulationDto(
    val status: InsulationStatusDto,
    val bags: Int
)
