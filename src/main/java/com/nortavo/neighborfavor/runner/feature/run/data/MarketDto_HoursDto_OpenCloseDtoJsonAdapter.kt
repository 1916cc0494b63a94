/*
 * Reads and writes MarketDto.HoursDto.OpenCloseDto as a JSON object with two required string keys,
 * start_at and end_at. fromJson reads both through one String adapter. It rejects an explicit null
 * as soon as it is read and a missing key only once the object ends. toJson writes both keys in
 * that order.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MarketDto_HoursDto_OpenCloseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarketDto.HoursDto.OpenCloseDto>() {
 /**
  * Position 0 is start_at and position 1 is end_at, matching the when branches below.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("start_at", "end_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "start_at")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("MarketDto.HoursDto.OpenCloseDto").append(')')
     }

  public override fun fromJson(reader: JsonReader): MarketDto.HoursDto.OpenCloseDto {
    var startAt: String? = null
    var endAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here, naming the key, before the rest of the object is read.
        0 -> startAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start_at",
            "start_at", reader)
        1 -> endAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end_at", "end_at",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected after endObject, so {"start_at":"x"} parses through the loop
    // and then fails here on end_at.
    return MarketDto.HoursDto.OpenCloseDto(
        start_at = startAt ?: throw Util.missingProperty("start_at", "start_at", reader),
        end_at = endAt ?: throw Util.missingProperty("end_at", "end_at", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MarketDto.HoursDto.OpenCloseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start_at")
    stringAdapter.toJson(writer, value_.start_at)
    writer.name("end_at")
    stringAdapter.toJson(writer, value_.end_at)
    writer.endObject()
  }
}
