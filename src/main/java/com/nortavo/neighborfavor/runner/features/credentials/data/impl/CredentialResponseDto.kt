/*
 * Bundles one runner's response: a main credential, its child credentials, and flat lists of
 * properties and constraints. Credentials refer to constraints by id.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialResponseDto(
    @Json(name = "runner_id")
    val runnerId: String,
    val credential: CredentialDto,
    @Json(name = "child_credentials")
    val childCredentials: List<CredentialDto>,
    val properties: List<PropertyDto>,
    val constraints: List<ConstraintDto>,
)
