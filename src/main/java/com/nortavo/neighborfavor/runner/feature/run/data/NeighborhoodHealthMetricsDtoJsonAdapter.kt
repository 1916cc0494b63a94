/*
 * Reads and writes NeighborhoodHealthMetricsDto as a JSON object with the single key
 * pending_acceptance. fromJson keeps the value in a nullable local while it loops over the keys,
 * skipping any it does not know. Only after endObject does it require that the value was set.
 * toJson writes the one key.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NeighborhoodHealthMetricsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NeighborhoodHealthMetricsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pending_acceptance")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pendingAcceptance")

  override fun toString(): String = "GeneratedJsonAdapter(${"NeighborhoodHealthMetricsDto"})"

  override fun fromJson(reader: JsonReader): NeighborhoodHealthMetricsDto {
    var pendingAcceptance: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws an error that names both the property, pendingAcceptance, and
        // the JSON key, pending_acceptance.
        0 -> pendingAcceptance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pendingAcceptance",
            "pending_acceptance", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an empty object the loop never assigns, so the missing-property error is thrown here.
    return NeighborhoodHealthMetricsDto(
        pendingAcceptance = pendingAcceptance ?: throw Util.missingProperty("pendingAcceptance",
            "pending_acceptance", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NeighborhoodHealthMetricsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pending_acceptance")
    intAdapter.toJson(writer, value_.pendingAcceptance)
    writer.endObject()
  }
}
