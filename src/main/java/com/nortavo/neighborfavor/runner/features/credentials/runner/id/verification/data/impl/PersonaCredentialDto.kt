/*
 * Holds the decoded credential response: whether verification should start and an optional
 * verification block, read and written by PersonaCredentialDtoJsonAdapter.
 */
package com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PersonaCredentialDto(
    @Json(name = "should_start_verification")
    val startVerification: Boolean,

    @Json(name = "persona_verification")
    val personaVerification: PersonaVerificationDto?,
)
