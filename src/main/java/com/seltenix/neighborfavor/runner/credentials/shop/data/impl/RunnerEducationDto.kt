/*
 * Moshi-mapped education record: a required status string and an optional url.
 */
package com.seltenix.neighborfavor.runner.credentials.shop.data.impl

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RunnerEducationDto(
    val status: String,
    val url: String?
)
