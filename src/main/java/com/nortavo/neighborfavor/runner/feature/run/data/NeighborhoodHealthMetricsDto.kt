/*
 * Holds the pending_acceptance count read from JSON as a required Int.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NeighborhoodHealthMetricsDto(
  @Json(name = "pending_acceptance")
  val pendingAcceptance: Int
)
