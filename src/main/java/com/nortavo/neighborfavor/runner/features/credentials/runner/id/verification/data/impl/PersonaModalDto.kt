/*
 * Holds the modal's title, status name and description; all three fields are required.
 */
package com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PersonaModalDto(
    val title: String,
    val name: String,
    val description: String
)
