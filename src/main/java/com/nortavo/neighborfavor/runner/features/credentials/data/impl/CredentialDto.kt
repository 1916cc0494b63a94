/*
 * Holds a credential's id, its subject and the ids of its requirement constraints.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialDto(
    val id: String,
    val subject: String,
    @Json(name = "requirement_constraints")
    val requirementConstraintIds: List<String>,
)
