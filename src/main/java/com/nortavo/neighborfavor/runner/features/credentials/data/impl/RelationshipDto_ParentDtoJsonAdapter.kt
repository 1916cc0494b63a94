/*
 * Reads and writes RelationshipDto.ParentDto as a JSON object holding one required string,
 * "credential_id". Decoding skips extra fields but throws when credential_id is an explicit null
 * or never appears. Encoding writes that single field and refuses a null ParentDto.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelationshipDto_ParentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RelationshipDto.ParentDto>() {

    private val options = JsonReader.Options.of("credential_id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "credentialId")

    override fun fromJson(reader: JsonReader): RelationshipDto.ParentDto {
        var credentialId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, separately from the absent case that is
                // checked after endObject.
                0 -> credentialId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credentialId", "credential_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"other":1} skips the unknown field, leaves credentialId null, and throws
        // missingProperty.
        return RelationshipDto.ParentDto(credentialId ?: throw Util.missingProperty("credentialId", "credential_id", reader))
    }

    override fun toJson(writer: JsonWriter, value: RelationshipDto.ParentDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credential_id")
        stringAdapter.toJson(writer, value.credentialId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(RelationshipDto.ParentDto)"
}
