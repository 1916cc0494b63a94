/*
 * Holds a flag's title and image URL, with imageUrl mapped to the JSON key image_url.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignmentFlagDto(
    val title: String,

    @Json(name = "image_url")
    val imageUrl: String
)
