/*
 * Pairs an assignment ID with an acknowledgement kind, which Moshi maps to the JSON keys
 * "assignment_id" and "acknowledgement_type".
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignmentAcknowledgement(
    @Json(name = "assignment_id")val assignmentId: String,
    @Json(name = "acknowledgement_type")val acknowledgementType: AcknowledgementType,
)
