/*
 * Holds one waypoint; ordinal falls back to 1 when it is absent, and only label and imgUrl accept
 * null.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignmentWaypointDto(
  val type: String,
  val location: List<Double>,
  val label: String?,
  val ordinal: Int = 1,
  @Json(name = "img_url") val imgUrl: String?
)
