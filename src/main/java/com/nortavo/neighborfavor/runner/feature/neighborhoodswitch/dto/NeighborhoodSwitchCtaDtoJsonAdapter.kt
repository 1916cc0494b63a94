/*
 * Converts NeighborhoodSwitchCtaDto to and from a JSON object with two required string members,
 * "text" and "action". fromJson stores each recognised member in a nullable local, skips names it
 * does not know, and builds the DTO only after the closing brace, so member order in the input
 * does not matter. toJson always writes "text" first and then "action".
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NeighborhoodSwitchCtaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NeighborhoodSwitchCtaDto>() {
    /**
     * selectName returns an index into this list, so 0 means "text" and 1 means "action" in the
     * when below; reordering the names without changing the branches would swap the fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("text",
            "action")

    /**
     * One String adapter, looked up once at construction, serves both members.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    override fun fromJson(reader: JsonReader): NeighborhoodSwitchCtaDto {
        var text: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present member set to JSON null fails here, with the JSON path in the error,
                // rather than later as a missing property.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)

                1 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                    "action", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A member that never appeared leaves its local null and throws a missing-property error;
        // if a name repeats, the last value read wins.
        return NeighborhoodSwitchCtaDto(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NeighborhoodSwitchCtaDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)

        writer.name("action")
        stringAdapter.toJson(writer, value_.action)

        writer.endObject()
    }

    /**
     * The capacity 46 is 21 characters of prefix plus 24 of type name plus the closing
     * parenthesis, so the builder never has to grow.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("NeighborhoodSwitchCtaDto").append(')')
    }
}
