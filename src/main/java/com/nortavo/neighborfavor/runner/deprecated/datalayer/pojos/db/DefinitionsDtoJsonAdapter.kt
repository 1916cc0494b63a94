/*
 * Converts DefinitionsDto to and from a JSON object with one warnings field. The list itself goes
 * through a Moshi adapter for List<AnnouncementState> that is built when the adapter is
 * constructed. Reading skips unknown keys and fails if warnings is null or absent.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import models.json.AnnouncementState

class DefinitionsDtoJsonAdapter(moshi: Moshi): JsonAdapter<DefinitionsDto>() {
    override fun toJson(writer: JsonWriter, value_: DefinitionsDto?) {
        // A null DefinitionsDto is rejected instead of written as JSON null, so callers that need
        // null support must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("warnings")
        listOfWarningJsonAdapter.toJson(writer, value_.warnings)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DefinitionsDto {
        reader.beginObject()
        var warnings: List<AnnouncementState>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the position of warnings in options. A JSON null throws at once, and
                // a repeated key keeps its last value.
                0 -> warnings = listOfWarningJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("warnings", "warnings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the warnings key never appeared, the variable is still null here and this raises a
        // missing-property error.
        return DefinitionsDto(
                warnings = warnings ?: throw Util.missingProperty("warnings", "warnings", reader)
        )
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DefinitionsDto").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("warnings")

    /**
     * The parameterized type keeps the element type, so each element decodes as AnnouncementState.
     */
    private val listOfWarningJsonAdapter: JsonAdapter<List<AnnouncementState>> = moshi.adapter(Types.newParameterizedType(List::class.java, AnnouncementState::class.java), emptySet(), "warnings")
}
