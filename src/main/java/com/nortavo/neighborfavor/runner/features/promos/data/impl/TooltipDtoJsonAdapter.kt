/*
 * Reads and writes the tooltip object as JSON with Moshi; both title and description must be
 * present and non-null. Names are matched by index against the options table, and unknown names
 * are skipped together with their values. The object is built only after the closing brace is
 * consumed.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("CheckReturnValue", "NAME_SHADOWING", "PackageDirectoryMismatch", "unused", "UseExpressionBody")
class TooltipDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TooltipDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    override fun fromJson(reader: JsonReader): TooltipDto {
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a field fails at once with a JsonDataException that
                // names the field.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TooltipDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun toJson(writer: JsonWriter, value_: TooltipDto?) {
        if (value_ == null) {
            // Null input is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * Returns a fixed label that contains the type name.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TooltipDto").append(')')
    }
}
