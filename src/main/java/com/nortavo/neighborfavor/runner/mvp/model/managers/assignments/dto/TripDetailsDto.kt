package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for trip details data
 */
@JsonClass(generateAdapter = true)
data class TripDetailsDto(
  @Json(name = "trip_id")
  val tripId: String,
  val title: String,
  val flags: List<AssignmentFlagDto>,
  val pills: List<AssignmentPillDto>,
  val details: List<AssignmentDetailDto>,
  val map: AssignmentMapDetailsDto
)
