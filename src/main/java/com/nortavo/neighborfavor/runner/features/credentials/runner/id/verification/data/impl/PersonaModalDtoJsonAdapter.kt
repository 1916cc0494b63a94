/*
 * Reads and writes PersonaModalDto as a JSON object of three required strings. One shared string
 * adapter handles every field. fromJson collects values in nullable locals while scanning keys,
 * then checks that none is missing.
 */
package com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PersonaModalDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonaModalDto>() {

    /**
     * Positions 0, 1 and 2 must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "name",
        "description",
    )

    /**
     * The "title" name is only a label passed to Moshi; this adapter also serves name and
     * description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    override fun fromJson(reader: JsonReader): PersonaModalDto {
        reader.beginObject()
        var title: String? = null
        var name: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Each field rejects a JSON null immediately with unexpectedNull, naming both
                    // the property and the JSON key.
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    description =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("description", "description", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so later fields still
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here with missingProperty; for
        // example, an object with only title and name fails on description.
        return PersonaModalDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
        )
    }

    /**
     * Null input throws instead of writing JSON null; callers that need nulls must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PersonaModalDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PersonaModalDto)"
}
