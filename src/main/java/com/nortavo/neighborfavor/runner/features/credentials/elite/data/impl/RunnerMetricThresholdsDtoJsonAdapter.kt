/*
 * Reads and writes RunnerMetricThresholdsDto as a JSON object with the keys elite_runner and
 * evaluation_count. Both fields are the same type, so one ThresholdDto adapter serves both.
 * fromJson accepts the keys in any order and skips unknown ones. It throws if either key is
 * missing or null, because the object is constructed only after endObject.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "ArrayInDataClass")
internal class RunnerMetricThresholdsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RunnerMetricThresholdsDto>() {
    /**
     * Index 0 is elite_runner and index 1 is evaluation_count, matching the when branches in
     * fromJson.
     */
    private val options: Options = Options.of("elite_runner", "evaluation_count")

    /**
     * This single adapter is reused for both properties; the last argument only names the field in
     * error messages.
     */
    private val thresholdDtoAdapter: JsonAdapter<ThresholdDto> = moshi.adapter(
        ThresholdDto::class.java,
        emptySet(), "eliteRunnerThreshold"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RunnerMetricThresholdsDto)"

    override fun fromJson(reader: JsonReader): RunnerMetricThresholdsDto {
        var eliteRunnerThreshold: ThresholdDto? = null
        var evaluationThreshold: ThresholdDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eliteRunnerThreshold = thresholdDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eliteRunnerThreshold", "elite_runner",
                    reader
                )
                // If evaluation_count appears twice, the last occurrence wins.
                1 -> evaluationThreshold = thresholdDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evaluationThreshold", "evaluation_count",
                    reader
                )
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only elite_runner gets through the loop but fails here
        // with missingProperty for evaluationThreshold.
        return RunnerMetricThresholdsDto(
            eliteRunnerThreshold = eliteRunnerThreshold ?: throw Util.missingProperty("eliteRunnerThreshold", "elite_runner", reader),
            evaluationThreshold = evaluationThreshold ?: throw Util.missingProperty("evaluationThreshold", "evaluation_count", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RunnerMetricThresholdsDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes both keys in a fixed order under the same names that are read, so a round trip
        // preserves the values.
        writer.beginObject()
        writer.name("elite_runner")
        thresholdDtoAdapter.toJson(writer, value.eliteRunnerThreshold)
        writer.name("evaluation_count")
        thresholdDtoAdapter.toJson(writer, value.evaluationThreshold)
        writer.endObject()
    }
}
