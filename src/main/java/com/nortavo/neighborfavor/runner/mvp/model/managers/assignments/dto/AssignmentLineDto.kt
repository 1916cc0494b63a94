package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.JsonClass

/**
 * A route line: its points as [longitude, latitude]-style number pairs, read from "coordinates".
 */
@JsonClass(generateAdapter = true)
data class AssignmentLineDto(val coordinates: List<List<Double>>)
