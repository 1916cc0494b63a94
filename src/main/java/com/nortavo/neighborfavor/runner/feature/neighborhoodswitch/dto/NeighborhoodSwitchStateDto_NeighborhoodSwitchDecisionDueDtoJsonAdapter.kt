/*
 * Reads and writes the decision-due variant of NeighborhoodSwitchStateDto as an object whose
 * single required member, "decision", holds a full NeighborhoodSwitchDecisionDto. The nested
 * object is parsed by the decision adapter obtained from Moshi at construction, so that adapter
 * enforces the decision's own four required members. This adapter only checks that "decision" is
 * present and not null, and it skips unknown sibling members.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NeighborhoodSwitchStateDto_NeighborhoodSwitchDecisionDueDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NeighborhoodSwitchStateDto.NeighborhoodSwitchDecisionDueDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("decision")

    /**
     * The adapter is looked up once per instance; the "decision" argument names the property in
     * error messages.
     */
    private val neighborhoodSwitchDecisionDtoAdapter: JsonAdapter<NeighborhoodSwitchDecisionDto>
            =
        moshi.adapter(NeighborhoodSwitchDecisionDto::class.java, emptySet(), "decision")

    override fun fromJson(reader: JsonReader): NeighborhoodSwitchStateDto.NeighborhoodSwitchDecisionDueDto {
        var decision: NeighborhoodSwitchDecisionDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    decision =
                        neighborhoodSwitchDecisionDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decision",
                            "decision", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NeighborhoodSwitchStateDto.NeighborhoodSwitchDecisionDueDto(
            decision = decision ?: throw Util.missingProperty("decision", "decision", reader)
        )
    }

    override
    fun toJson(writer: JsonWriter,
        value_: NeighborhoodSwitchStateDto.NeighborhoodSwitchDecisionDueDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("decision")
        neighborhoodSwitchDecisionDtoAdapter.toJson(writer, value_.decision)

        writer.endObject()
    }

    /**
     * The capacity 81 is 21 characters of prefix plus 59 of qualified type name plus the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(81) {
        append("GeneratedJsonAdapter(").append("NeighborhoodSwitchStateDto.NeighborhoodSwitchDecisionDueDto").append(')')
    }
}
