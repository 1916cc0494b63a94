/*
 * Converts MarketDto.MarketHealthShapeDto, an object holding a light_mode and a dark_mode
 * MarketHealthColorDto, to and from JSON. Both keys are required. Each key delegates to the
 * MarketHealthColorDto adapter that Moshi supplies, so the nested colour objects are parsed and
 * checked by that adapter's rules, and unknown keys at this level are skipped.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MarketDto_MarketHealthShapeDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarketDto.MarketHealthShapeDto>() {
 private val options: JsonReader.Options = JsonReader.Options.of("light_mode", "dark_mode")

  /**
   * One nested adapter handles both modes; it is looked up once at construction, so each parse
   * reuses it.
   */
  private val marketHealthColorDtoAdapter: JsonAdapter<MarketDto.MarketHealthColorDto> = moshi.adapter(MarketDto.MarketHealthColorDto::class.java, emptySet(), "light_mode")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("MarketDto.MarketHealthShapeDto").append(')')
     }

  public override fun fromJson(reader: JsonReader): MarketDto.MarketHealthShapeDto {
    var lightMode: MarketDto.MarketHealthColorDto? = null
    var darkMode: MarketDto.MarketHealthColorDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a mode throws here, and exceptions raised inside the nested adapter
        // propagate unchanged and stop the whole parse.
        0 -> lightMode = marketHealthColorDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("light_mode", "light_mode", reader)
        1 -> darkMode = marketHealthColorDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dark_mode", "dark_mode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both modes must be present, so an object with only light_mode fails here on dark_mode.
    return MarketDto.MarketHealthShapeDto(
        light_mode = lightMode ?: throw Util.missingProperty("light_mode", "light_mode", reader),
        dark_mode = darkMode ?: throw Util.missingProperty("dark_mode", "dark_mode", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MarketDto.MarketHealthShapeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("light_mode")
    marketHealthColorDtoAdapter.toJson(writer, value_.light_mode)
    writer.name("dark_mode")
    marketHealthColorDtoAdapter.toJson(writer, value_.dark_mode)
    writer.endObject()
  }
}
