/*
 * Wraps one non-null route geometry line for JSON mapping.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignmentRouteDto(val geometry: AssignmentLineDto)
