/*
 * Holds one detail row of an assignment; value, emphasis and orientation are required, while
 * attribute, subtitle and image_url may be null.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignmentDetailDto(
    val attribute: String?,
    val value: String,
    val emphasis: Boolean,
    val subtitle: String?,
    val orientation: String,
    @Json(name = "image_url") val imageUrl: String?,
)
