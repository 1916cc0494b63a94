/*
 * Reads and writes the stay variant of NeighborhoodSwitchStateDto, an object with one required
 * string member, "state". fromJson accepts that member in any position among unknown members,
 * which it skips, and fails if "state" is missing or null. toJson writes exactly one member. The
 * code puts no check on the string's content and passes it through as read.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NeighborhoodSwitchStateDto_NeighborhoodSwitchStateStayDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NeighborhoodSwitchStateDto.NeighborhoodSwitchStateStayDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "state")

    override
    fun fromJson(reader: JsonReader): NeighborhoodSwitchStateDto.NeighborhoodSwitchStateStayDto {
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "state" is rejected here; a member that is absent altogether is
                // caught only after endObject.
                0 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                    "state", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NeighborhoodSwitchStateDto.NeighborhoodSwitchStateStayDto(
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override
    fun toJson(writer: JsonWriter,
        value_: NeighborhoodSwitchStateDto.NeighborhoodSwitchStateStayDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output holds only "state", so any unknown members skipped during parsing are not
        // written back.
        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)

        writer.endObject()
    }

    /**
     * The capacity 79 is 21 characters of prefix plus 57 of qualified type name plus the closing
     * parenthesis, so the builder never grows.
     */
    public override fun toString(): String = buildString(79) {
        append("GeneratedJsonAdapter(").append("NeighborhoodSwitchStateDto.NeighborhoodSwitchStateStayDto").append(')')
    }
}
