/*
 * Holds the verification block: a required inquiry id, a session token that may be null, and a
 * required modal.
 */
package com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PersonaVerificationDto(
    @Json(name = "inquiry_id")
    val inquiryId: String,

    @Json(name = "session_token")
    val sessionToken: String?,

    val modal: PersonaModalDto,
)
