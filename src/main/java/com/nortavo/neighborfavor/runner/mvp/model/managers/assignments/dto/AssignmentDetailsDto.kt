/*
 * Groups an assignment's title, its flag, pill and detail lists and its map data, keyed in JSON by
 * favor_id.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignmentDetailsDto(
    @Json(name = "favor_id") val favorId: String,
    val title: String,
    val flags: List<AssignmentFlagDto>,
    val pills: List<AssignmentPillDto>,
    val details: List<AssignmentDetailDto>,
    val map: AssignmentMapDetailsDto,
)
