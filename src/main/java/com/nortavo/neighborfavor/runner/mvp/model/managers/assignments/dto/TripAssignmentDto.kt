/*
 * Describes one trip assignment offer: the trip id and time to accept are required, while the four
 * timestamps are optional and default to null when their keys are absent. Reading the Instant
 * fields needs an Instant adapter registered on the Moshi instance.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.nortavo.neighborfavor.runner.data.favor.api.assignments.TimeToAcceptDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class TripAssignmentDto(
    @Json(name = "trip_id") val tripId: String,
    @Json(name = "time_to_accept") val timeToAccept: TimeToAcceptDto,
    @Json(name = "created_at") val createdAt: Instant? = null,
    @Json(name = "acknowledged_at") val acknowledgedAt: Instant? = null,
    @Json(name = "accepted_at") val acceptedAt: Instant? = null,
    @Json(name = "accept_by") val acceptBy: Instant? = null
)
