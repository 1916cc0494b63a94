/*
 * Describes one constraint read from JSON: a subject is compared against a string value by an
 * operator. The value's type is kept as a string, and the relationship is optional.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConstraintDto(
    val id: String,
    val relationship: RelationshipDto?,
    val subject: String,
    @Json(name = "operator_name")
    val operator: Operator,
    val value: String,
    @Json(name = "value_type")
    val valueType: String,
) {
    @JsonClass(generateAdapter = false)
    enum class Operator {
        NOT_EQUAL_TO,
        EXACTLY_EQUAL_TO,
        GREATER_THAN_OR_EQUAL_TO,
        LESS_THAN_OR_EQUAL_TO,
        UNKNOWN,
    }
}
