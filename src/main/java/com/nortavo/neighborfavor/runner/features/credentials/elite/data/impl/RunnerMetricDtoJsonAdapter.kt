/*
 * Converts RunnerMetricDto to and from a JSON object with the keys name, value and thresholds.
 * Each field is handed to a sub-adapter taken from the Moshi instance when this adapter is built.
 * fromJson gathers the fields into nullable locals in whatever order the keys arrive. It builds
 * the DTO only after the object is closed, so a null or absent field fails with an exception
 * instead of falling back to a default.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "ArrayInDataClass")
internal class RunnerMetricDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RunnerMetricDto>() {
    /**
     * selectName returns a key's index in this list, so branches 0, 1 and 2 below depend on this
     * order. Reordering the keys without the branches would put values into the wrong fields.
     */
    private val options: Options = Options.of("name", "value", "thresholds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(), "value"
    )

    private val runnerMetricThresholdsDtoAdapter: JsonAdapter<RunnerMetricThresholdsDto> =
        moshi.adapter(
            RunnerMetricThresholdsDto::class.java,
            emptySet(), "thresholds"
        )

    override fun toString(): String = "GeneratedJsonAdapter(RunnerMetricDto)"

    override fun fromJson(reader: JsonReader): RunnerMetricDto {
        var name: String? = null
        var value: Float? = null
        var thresholds: RunnerMetricThresholdsDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is not rejected; the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader
                )
                1 -> value = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader
                )
                2 -> thresholds = runnerMetricThresholdsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thresholds",
                    "thresholds", reader
                )
                -1 -> {
                    // Unknown keys give -1, and both the name and the value must be skipped so the
                    // reader stays aligned on the next key. Extra server fields are therefore
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked here, after the loop. An absent key throws missingProperty, while an
        // explicit JSON null has already thrown unexpectedNull inside the loop.
        return RunnerMetricDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            thresholds = thresholds ?: throw Util.missingProperty("thresholds", "thresholds", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RunnerMetricDto?,
    ) {
        // This adapter never writes a JSON null itself; nullable values need the nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same names fromJson reads, so this output parses back into an
        // equal DTO.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        floatAdapter.toJson(writer, value.value)
        writer.name("thresholds")
        runnerMetricThresholdsDtoAdapter.toJson(writer, value.thresholds)
        writer.endObject()
    }
}
