/*
 * Moshi adapter that reads and writes a DeliveryPinDto as a JSON object with keys lat and lng.
 * fromJson walks the object once and builds the DTO only after the object closes, so both
 * coordinates may appear in any order but must both be present.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryPinDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryPinDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lat")

  override fun fromJson(reader: JsonReader): DeliveryPinDto {
    var lat: Double? = null
    var lng: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order of names given to Options.of, so 0 is lat and 1 is lng.
      when (reader.selectName(options)) {
        // A JSON null for either key fails at once, while an absent key fails later at
        // construction.
        0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
            reader)
        1 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra keys are consumed so the reader stays positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeliveryPinDto(
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeliveryPinDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("DeliveryPinDto").append(')')
  }
}
