/*
 * Converts the status object nested inside a property, with the keys type, warning_text and
 * description, to and from PropertyDto.StatusDto. type is read through a delegate for
 * Credential.Property.Status taken from Moshi, description through a required String delegate, and
 * warning_text through a nullable one. Reading scans first and validates afterwards: keys are
 * matched by index, unknown ones are skipped, and required fields are checked only after
 * endObject.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PropertyDto_StatusDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyDto.StatusDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "warning_text",
            "description")

    private val statusAdapter: JsonAdapter<Credential.Property.Status> =
            moshi.adapter(Credential.Property.Status::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "warningText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    override fun fromJson(reader: JsonReader): PropertyDto.StatusDto {
        var type: Credential.Property.Status? = null
        var warningText: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                }
                1 -> {
                    // warning_text may be null or missing, and in either case warningText stays
                    // null without an error.
                    warningText = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // type is checked before description, so an empty object {} fails on type.
        return PropertyDto.StatusDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            warningText = warningText,
            description = description ?: throw Util.missingProperty("description", "description",
                reader)
        )
    }

    /**
     * Writes type, warning_text and description in that order; a null value throws instead of
     * producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PropertyDto.StatusDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        statusAdapter.toJson(writer, value_.type)
        writer.name("warning_text")
        nullableStringAdapter.toJson(writer, value_.warningText)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * 43 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PropertyDto.StatusDto").append(')')
    }
}
