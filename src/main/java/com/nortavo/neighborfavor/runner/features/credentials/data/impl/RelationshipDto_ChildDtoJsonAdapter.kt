/*
 * Reads and writes RelationshipDto.ChildDto as a JSON object whose "credential_id" and
 * "property_id" may each be null or missing. Both fields go through one nullable string adapter,
 * so nothing here raises for a null or absent value, unlike the parent adapter.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RelationshipDto_ChildDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RelationshipDto.ChildDto>() {

    private val options = JsonReader.Options.of("credential_id", "property_id")
    /**
     * One adapter serves both fields because both are nullable strings.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "credentialId")

    override fun fromJson(reader: JsonReader): RelationshipDto.ChildDto {
        var credentialId: String? = null
        var propertyId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> credentialId = nullableStringAdapter.fromJson(reader)
                1 -> propertyId = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // There are no required-field checks, so {} yields ChildDto(null, null), and unknown
        // fields are skipped.
        return RelationshipDto.ChildDto(credentialId, propertyId)
    }

    override fun toJson(writer: JsonWriter, value: RelationshipDto.ChildDto?) {
        if (value == null) {
            // A null ChildDto throws here, so a caller that needs to write nulls must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credential_id")
        nullableStringAdapter.toJson(writer, value.credentialId)
        writer.name("property_id")
        nullableStringAdapter.toJson(writer, value.propertyId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(RelationshipDto.ChildDto)"
}
