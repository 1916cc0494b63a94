/*
 * Converts RunnerMetricsResponseDto to and from JSON with the keys metrics and last_updated_date.
 * The metrics array is decoded through a List<RunnerMetricDto> adapter, which hands each element
 * to the RunnerMetricDto adapter. Keys may come in any order, and unknown keys are skipped. Both
 * fields are required: a missing or null value throws instead of yielding a partial response.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "ArrayInDataClass")
internal class RunnerMetricsResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RunnerMetricsResponseDto>() {
    private val options: Options = Options.of("metrics", "last_updated_date")

    /**
     * The List type must be built with Types.newParameterizedType so Moshi knows the element type.
     * An empty JSON array gives an empty list and is accepted.
     */
    private val listOfRunnerMetricDtoAdapter: JsonAdapter<List<RunnerMetricDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RunnerMetricDto::class.java),
        emptySet(), "metrics"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "lastUpdated"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RunnerMetricsResponseDto)"

    override fun fromJson(reader: JsonReader): RunnerMetricsResponseDto {
        var metrics: List<RunnerMetricDto>? = null
        var lastUpdated: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> metrics = listOfRunnerMetricDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metrics", "metrics",
                    reader
                )
                // The date is kept as the raw string exactly as sent, with no format check.
                1 -> lastUpdated = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdated",
                    "last_updated_date", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body with metrics but no last_updated_date throws missingProperty here,
        // even though metrics was read.
        return RunnerMetricsResponseDto(
            metrics = metrics ?: throw Util.missingProperty("metrics", "metrics", reader),
            lastUpdated = lastUpdated ?: throw Util.missingProperty("lastUpdated", "last_updated_date", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RunnerMetricsResponseDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the fields under their JSON names, so toJson output parses back through fromJson.
        writer.beginObject()
        writer.name("metrics")
        listOfRunnerMetricDtoAdapter.toJson(writer, value.metrics)
        writer.name("last_updated_date")
        stringAdapter.toJson(writer, value.lastUpdated)
        writer.endObject()
    }
}
