/*
 * Reads and writes NeighborhoodHealthShapeDto as a JSON object with the keys light_mode and
 * dark_mode, and one shared color adapter parses both. fromJson stores each value in a nullable
 * local, skips unknown keys, and throws after endObject if either value is still unset. toJson
 * writes both keys, with light_mode first.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NeighborhoodHealthShapeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NeighborhoodHealthShapeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("light_mode", "dark_mode")

  private val colorAdapter: JsonAdapter<NeighborhoodHealthColorDto> =
      moshi.adapter(NeighborhoodHealthColorDto::class.java, emptySet(), "light_mode")

  override fun toString(): String = "GeneratedJsonAdapter(${"NeighborhoodHealthShapeDto"})"

  override fun fromJson(reader: JsonReader): NeighborhoodHealthShapeDto {
    var lightMode: NeighborhoodHealthColorDto? = null
    var darkMode: NeighborhoodHealthColorDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The order of the keys in the input does not matter. For an object that lists dark_mode
      // before light_mode, selectName returns 1 and then 0 and fills each value by name.
      when (reader.selectName(options)) {
        0 -> lightMode = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("light_mode",
            "light_mode", reader)
        1 -> darkMode = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dark_mode",
            "dark_mode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has to run first so that skipValue consumes the value and not the name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are missing, the light_mode check runs first, so its error is the one thrown.
    return NeighborhoodHealthShapeDto(
        light_mode = lightMode ?: throw Util.missingProperty("light_mode", "light_mode", reader),
        dark_mode = darkMode ?: throw Util.missingProperty("dark_mode", "dark_mode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NeighborhoodHealthShapeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("light_mode")
    colorAdapter.toJson(writer, value_.light_mode)
    writer.name("dark_mode")
    colorAdapter.toJson(writer, value_.dark_mode)
    writer.endObject()
  }
}
