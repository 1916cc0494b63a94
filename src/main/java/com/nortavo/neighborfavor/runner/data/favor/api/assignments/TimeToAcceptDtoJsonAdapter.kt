/*
 * Reads and writes TimeToAcceptDto as JSON with the keys total and yellow_countdown_offset. Both
 * fields allow null, so fromJson never fails on a missing key and reads the keys in any order.
 * toJson writes both keys every time. How Duration converts depends on the adapter the Moshi
 * instance supplies.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.assignments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.Duration

class TimeToAcceptDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimeToAcceptDto>() {
  /**
   * Position 0 is total and position 1 is yellow_countdown_offset, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total",
      "yellow_countdown_offset")

  /**
   * Both Duration fields share this adapter.
   */
  private val nullableDurationAdapter: JsonAdapter<Duration?> =
      moshi.adapter(Duration::class.java, emptySet(), "total")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TimeToAcceptDto").append(')')
    }

  override fun fromJson(reader: JsonReader): TimeToAcceptDto {
    var total: Duration? = null
    var declineWarningOffset: Duration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> total = nullableDurationAdapter.fromJson(reader)
        1 -> declineWarningOffset = nullableDurationAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} gives a TimeToAcceptDto with both fields null.
    return TimeToAcceptDto(
        total = total,
        declineWarningOffset = declineWarningOffset
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimeToAcceptDto?) {
    // A null value is rejected; callers that may pass null need nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    nullableDurationAdapter.toJson(writer, value_.total)
    writer.name("yellow_countdown_offset")
    nullableDurationAdapter.toJson(writer, value_.declineWarningOffset)
    writer.endObject()
  }
}
