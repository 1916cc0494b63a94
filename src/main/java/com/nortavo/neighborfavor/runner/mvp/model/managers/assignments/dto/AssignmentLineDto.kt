package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.JsonClass

/**
 * A route line: the geometry of an assignment route, as a list of coordinate pairs.
 */
@JsonClass(generateAdapter = true)
data class AssignmentLineDto(val coordinates: List<List<Double>>)
