/*
 * Moshi adapter that reads and writes InsulationUploadPhotoResponseDto as a JSON object with
 * "result" and "message" keys. Reading matches each name against a fixed options list, skips
 * unknown keys, and rejects a result that is null or absent. Writing always emits both keys.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InsulationUploadPhotoResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InsulationUploadPhotoResponseDto>() {
  /**
   * The key order fixes the indices that selectName returns: 0 for result and 1 for message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "message")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java,
      emptySet(), "result")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  override fun fromJson(reader: `JsonReader`): InsulationUploadPhotoResponseDto {
    var result: Boolean? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for result throws at once, while an absent key fails only after the
        // whole object is read.
        0 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
            reader)
        // A null or absent message is allowed and stays null.
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"result":true,"extra":1} gives result true and message null.
    return InsulationUploadPhotoResponseDto(
        result = result ?: throw Util.missingProperty("result", "result", reader),
        message = message
    )
  }

  override fun toJson(writer: `JsonWriter`, value_: InsulationUploadPhotoResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("InsulationUploadPhotoResponseDto")
      append(')')
    }
}
