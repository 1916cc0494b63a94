/*
 * Describes how substitutions should be handled: a contact method and an optional list of
 * preferred replacement items. Both top-level fields are nullable, but each preferred item must
 * have a description.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubstitutionPreferenceDTO(
    @Json(name = "method") val contactType: ContactTypeDTO?,
    @Json(name = "preferred_items") val preferredItems: List<PreferredItemsDto>?,
) {

    enum class ContactTypeDTO {
        RUNNER_JUDGMENT,
        CALL,
        TEXT,
        SEE_NOTES,
        PREFERRED_LIST,
        NO_SUB,
        UNKNOWN,
    }

    @JsonClass(generateAdapter = true)
    data class PreferredItemsDto(
        @Json(name = "image_url") val imageUrl: String?,
        val description: String,
        @Json(name = "location_string") val locationString: String?,
    )
}
