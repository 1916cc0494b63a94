/*
 * Reads and writes NeighborhoodHealthFlagDetailsDto, whose four string keys are all optional, with
 * one nullable string adapter shared by every key. fromJson raises no missing-key or null errors,
 * so an empty object yields a DTO with every field null.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NeighborhoodHealthFlagDetailsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NeighborhoodHealthFlagDetailsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reason", "title",
        "start_time", "end_time")

    /**
     * One adapter serves all four keys because each holds a String or null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): NeighborhoodHealthFlagDetailsDto {
        var reason: String? = null
        var title: String? = null
        var startTime: String? = null
        var endTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reason = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> startTime = nullableStringAdapter.fromJson(reader)
                // A key given twice keeps its last value, as each branch simply overwrites its
                // local.
                3 -> endTime = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NeighborhoodHealthFlagDetailsDto(
            reason = reason,
            title = title,
            start_time = startTime,
            end_time = endTime
        )
    }

    /**
     * Every key is written even when its value is null; whether that null survives in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NeighborhoodHealthFlagDetailsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("start_time")
        nullableStringAdapter.toJson(writer, value_.start_time)
        writer.name("end_time")
        nullableStringAdapter.toJson(writer, value_.end_time)
        writer.endObject()
    }

    /**
     * Capacity 54 equals the result's length: 21 for the prefix, 32 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("NeighborhoodHealthFlagDetailsDto").append(')')
    }
}
