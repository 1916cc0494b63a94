/*
 * Holds one credential property read from JSON, with snake_case keys mapped through @Json names.
 * lastCalculatedDate and the nested warningText are the only fields that may be null.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertyDto(
    val id: String,
    val subject: String,
    val status: StatusDto,
    @Json(name = "property_value")
    val propertyValue: String,
    @Json(name = "last_calculation_date")
    val lastCalculatedDate: String?
) {
    @JsonClass(generateAdapter = true)
    data class StatusDto(
        val type: Credential.Property.Status,
        @Json(name = "warning_text")
        val warningText: String?,
        val description: String
    )
}
