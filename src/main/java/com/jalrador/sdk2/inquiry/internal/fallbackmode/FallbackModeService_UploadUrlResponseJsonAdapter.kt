/*
 * Converts the one-field upload URL response between JSON and UploadUrlResponse with Moshi,
 * passing the "location" string to an adapter taken from the supplied Moshi instance. Reading
 * walks the object once and matches names against a prebuilt options table. Writing emits exactly
 * one field.
 */
package com.jalrador.sdk2.inquiry.internal.fallbackmode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.jalrador.sdk2.inquiry.internal.fallbackmode.FallbackModeService.UploadUrlResponse

public class FallbackModeService_UploadUrlResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadUrlResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val locationAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(),
      "location")

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("FallbackModeService.UploadUrlResponse").append(')') }

  public override fun fromJson(reader: JsonReader): UploadUrlResponse {
    var location: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is "location", the only name in options; an explicit JSON null throws here at
        // once rather than being stored.
        0 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, location is still null here and a missing-property error is
    // thrown, so both an absent key and a null value are rejected.
    return UploadUrlResponse(
      location = location ?: throw Util.missingProperty("location", "location", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UploadUrlResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
