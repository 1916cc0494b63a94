/*
 * Holds optional routes and required waypoints, where routes may be absent or null in JSON.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignmentMapDetailsDto (
    val routes: List<AssignmentRouteDto>?,
    val waypoints: List<AssignmentWaypointDto>
)
