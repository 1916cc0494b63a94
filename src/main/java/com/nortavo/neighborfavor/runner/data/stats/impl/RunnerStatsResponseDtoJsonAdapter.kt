/*
 * Moshi adapter that converts a JSON object with one required "stats" field to and from
 * RunnerStatsResponseDto. It hands the nested object to a RunnerStatsDto adapter taken from the
 * supplied Moshi. Reading skips unknown names and rejects a stats value that is null or missing.
 */
package com.nortavo.neighborfavor.runner.data.stats.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RunnerStatsResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RunnerStatsResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stats")

  private val runnerStatsDtoAdapter: JsonAdapter<RunnerStatsDto> =
      moshi.adapter(RunnerStatsDto::class.java, emptySet(), "stats")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RunnerStatsResponseDto").append(')')
    }

  override fun fromJson(reader: JsonReader): RunnerStatsResponseDto {
    reader.beginObject()

    var stats: RunnerStatsDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null stats value fails at once. If stats appears twice, the later value wins.
        0 -> stats = runnerStatsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stats", "stats", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If stats never appeared, this throws a missing-property error instead of building the DTO.
    return RunnerStatsResponseDto(
        stats = stats ?: throw Util.missingProperty("stats", "stats", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RunnerStatsResponseDto?) {
    // Null is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stats")
    runnerStatsDtoAdapter.toJson(writer, value_.stats)
    writer.endObject()
  }
}
