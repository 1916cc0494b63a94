/*
 * Holds a pill's optional id, its title and its image URL, read from the JSON key image_url.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignmentPillDto(
    val id: String?,

    val title: String,

    @Json(name = "image_url")
    val imageUrl: String,
)
