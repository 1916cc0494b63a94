/*
 * Reads and writes NeighborhoodSwitchDecisionDto as a JSON object with four required members.
 * fromJson walks the object once, routes each recognised name through the matching child adapter
 * into a nullable local, and skips unknown names. It constructs the DTO only after endObject, so
 * every member is checked at the end. toJson emits due_by, current_neighborhood,
 * candidate_neighborhood and content in that fixed order and hands nested objects to their own
 * adapters. All child adapters are resolved from the Moshi instance once, at construction.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NeighborhoodSwitchDecisionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NeighborhoodSwitchDecisionDto>() {
    /**
     * The when below relies on this order: index 0 is due_by and index 3 is content, so renaming
     * or reordering entries must be mirrored in the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("due_by",
            "current_neighborhood",
            "candidate_neighborhood",
            "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "dueBy")

    /**
     * A single adapter serves both current_neighborhood and candidate_neighborhood because the two
     * have the same type.
     */
    private val switchNeighborhoodTargetDtoAdapter: JsonAdapter<SwitchNeighborhoodTargetDto> =
        moshi.adapter(SwitchNeighborhoodTargetDto::class.java, emptySet(), "currentNeighborhood")

    private val neighborhoodSwitchContentDtoAdapter: JsonAdapter<NeighborhoodSwitchContentDto> =
        moshi.adapter(NeighborhoodSwitchContentDto::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): NeighborhoodSwitchDecisionDto {
        var dueBy: String? = null
        var currentNeighborhood: SwitchNeighborhoodTargetDto? = null
        var candidateNeighborhood: SwitchNeighborhoodTargetDto? = null
        var content: NeighborhoodSwitchContentDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull takes the Kotlin property name first and the JSON name second, so
                // its error can report both, for example dueBy and due_by.
                0 -> dueBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dueBy",
                    "due_by", reader)

                1 -> currentNeighborhood = switchNeighborhoodTargetDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentNeighborhood",
                    "current_neighborhood", reader)

                2 -> candidateNeighborhood =
                    switchNeighborhoodTargetDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("candidateNeighborhood",
                        "candidate_neighborhood", reader)

                3 -> content =
                    neighborhoodSwitchContentDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent members are checked in argument order, so if both due_by and content are missing,
        // the error names dueBy because it is checked first.
        return NeighborhoodSwitchDecisionDto(
            dueBy = dueBy ?: throw Util.missingProperty("dueBy", "due_by", reader),
            currentNeighborhood = currentNeighborhood ?: throw Util.missingProperty("currentNeighborhood",
                "current_neighborhood", reader),
            candidateNeighborhood = candidateNeighborhood ?: throw Util.missingProperty("candidateNeighborhood",
                "candidate_neighborhood", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NeighborhoodSwitchDecisionDto?) {
        // This adapter never writes JSON null; a caller that needs null must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("due_by")
        stringAdapter.toJson(writer, value_.dueBy)

        writer.name("current_neighborhood")
        switchNeighborhoodTargetDtoAdapter.toJson(writer, value_.currentNeighborhood)

        writer.name("candidate_neighborhood")
        switchNeighborhoodTargetDtoAdapter.toJson(writer, value_.candidateNeighborhood)

        writer.name("content")
        neighborhoodSwitchContentDtoAdapter.toJson(writer, value_.content)

        writer.endObject()
    }

    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("NeighborhoodSwitchDecisionDto").append(')')
    }
}
