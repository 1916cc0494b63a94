/*
 * Converts NeighborhoodHealthPillDto to and from JSON with the keys title, z-order, light_mode and
 * dark_mode. Reading fills four locals from the matching keys, skips unknown keys and builds the
 * DTO after the object ends. The title may be null or absent, while the other three keys are
 * required. Writing emits all four keys in the same order, and it writes title even when title is
 * null.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NeighborhoodHealthPillDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NeighborhoodHealthPillDto>() {
  /**
   * The order of the keys sets the indices: title is 0, z-order is 1, light_mode is 2 and
   * dark_mode is 3, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "z-order",
      "light_mode", "dark_mode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "z-order")

  /**
   * One color adapter serves both light_mode and dark_mode. The light_mode name passed here is
   * only a label for the lookup and does not tie the adapter to that key.
   */
  private val colorAdapter: JsonAdapter<NeighborhoodHealthColorDto> =
      moshi.adapter(NeighborhoodHealthColorDto::class.java, emptySet(), "light_mode")

  override fun toString(): String = "GeneratedJsonAdapter(${"NeighborhoodHealthPillDto"})"

  override fun fromJson(reader: JsonReader): NeighborhoodHealthPillDto {
    var title: String? = null
    var zOrder: Float? = null
    var lightMode: NeighborhoodHealthColorDto? = null
    var darkMode: NeighborhoodHealthColorDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so "title": null and a missing title both leave title as
        // null.
        0 -> title = nullableStringAdapter.fromJson(reader)
        // The JSON key uses a hyphen, z-order, while the error names the property z_order.
        1 -> zOrder = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("z_order",
            "z-order", reader)
        2 -> lightMode = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("light_mode",
            "light_mode", reader)
        3 -> darkMode = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dark_mode",
            "dark_mode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NeighborhoodHealthPillDto(
        title = title,
        z_order = zOrder ?: throw Util.missingProperty("z_order", "z-order", reader),
        light_mode = lightMode ?: throw Util.missingProperty("light_mode", "light_mode", reader),
        dark_mode = darkMode ?: throw Util.missingProperty("dark_mode", "dark_mode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NeighborhoodHealthPillDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("z-order")
    floatAdapter.toJson(writer, value_.z_order)
    writer.name("light_mode")
    colorAdapter.toJson(writer, value_.light_mode)
    writer.name("dark_mode")
    colorAdapter.toJson(writer, value_.dark_mode)
    writer.endObject()
  }
}
