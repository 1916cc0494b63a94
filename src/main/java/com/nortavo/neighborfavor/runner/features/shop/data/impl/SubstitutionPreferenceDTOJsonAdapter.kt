/*
 * Reads and writes SubstitutionPreferenceDTO as a JSON object with the keys "method" and
 * "preferred_items". It uses an enum adapter and a list adapter, both built once in the
 * constructor. Both keys may be null or missing, in which case the field stays null, and unknown
 * keys are skipped. Writing passes each field to its adapter as it is, in the same key order.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SubstitutionPreferenceDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SubstitutionPreferenceDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("method", "preferred_items")

    private val nullableContactTypeDTOAdapter: JsonAdapter<SubstitutionPreferenceDTO.ContactTypeDTO?> =
        moshi.adapter(SubstitutionPreferenceDTO.ContactTypeDTO::class.java, emptySet(), "contactType")

    /**
     * Types.newParameterizedType builds the List<PreferredItemsDto> type, so Moshi supplies a
     * collection adapter that converts each element with an adapter for PreferredItemsDto.
     */
    private val nullableListOfPreferredItemsDtoAdapter:
            JsonAdapter<List<SubstitutionPreferenceDTO.PreferredItemsDto>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            SubstitutionPreferenceDTO.PreferredItemsDto::class.java
        ), emptySet(), "preferredItems")

    override fun fromJson(reader: JsonReader): SubstitutionPreferenceDTO {
        var contactType: SubstitutionPreferenceDTO.ContactTypeDTO? = null
        var preferredItems: List<SubstitutionPreferenceDTO.PreferredItemsDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so an explicit JSON null and an absent key both end
                // up as null, and the two cases cannot be told apart afterwards.
                0 -> contactType = nullableContactTypeDTOAdapter.fromJson(reader)
                1 -> preferredItems = nullableListOfPreferredItemsDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SubstitutionPreferenceDTO(
            contactType = contactType,
            preferredItems = preferredItems
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubstitutionPreferenceDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("method")
        nullableContactTypeDTOAdapter.toJson(writer, value_.contactType)

        writer.name("preferred_items")
        nullableListOfPreferredItemsDtoAdapter.toJson(writer, value_.preferredItems)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SubstitutionPreferenceDTO"})"
}
