/*
 * Moshi model of a constraint relationship: the parent always names a credential, while the
 * child's two nullable snake_case ids let it point at a credential or a property.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelationshipDto(
    val parent: ParentDto,
    val child: ChildDto
) {
    @JsonClass(generateAdapter = true)
    data class ParentDto(
        @Json(name = "credential_id")
        val credentialId: String
    )

    @JsonClass(generateAdapter = true)
    data class ChildDto(
        @Json(name = "credential_id")
        val credentialId: String?,

        @Json(name = "property_id")
        val propertyId: String?
    )
}
