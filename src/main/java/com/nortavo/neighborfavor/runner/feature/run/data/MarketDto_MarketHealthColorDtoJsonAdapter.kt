/*
 * Maps MarketDto.MarketHealthColorDto to and from a JSON object with fill_color, fill_opacity,
 * border_color, border_opacity and border_thickness. The two colours and two opacities are
 * required and non-null, and they are read through shared String and Float adapters.
 * border_thickness is the only optional key and goes through a nullable Int adapter. fromJson
 * gathers values in any key order and then checks for missing required keys before building the
 * object. toJson always writes all five keys in declaration order.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MarketDto_MarketHealthColorDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarketDto.MarketHealthColorDto>() {
 private val options: JsonReader.Options = JsonReader.Options.of("fill_color", "fill_opacity",
      "border_color", "border_opacity", "border_thickness")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fill_color")

  /**
   * Shared by both opacity keys; the fieldName argument only labels the first of them.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "fill_opacity")

  /**
   * javaObjectType requests the boxed Int adapter, so a JSON null can come back as null instead of
   * failing as a primitive would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "border_thickness")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("MarketDto.MarketHealthColorDto").append(')')
     }

  public override fun fromJson(reader: JsonReader): MarketDto.MarketHealthColorDto {
    var fillColor: String? = null
    var fillOpacity: Float? = null
    var borderColor: String? = null
    var borderOpacity: Float? = null
    var borderThickness: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fillColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fill_color",
            "fill_color", reader)
        // A value such as 0.5 is parsed as a Float; a JSON null here throws rather than falling
        // back to a default.
        1 -> fillOpacity = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fill_opacity",
            "fill_opacity", reader)
        2 -> borderColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("border_color",
            "border_color", reader)
        3 -> borderOpacity = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("border_opacity", "border_opacity", reader)
        // No null check here, so a missing key and an explicit null both leave border_thickness
        // null.
        4 -> borderThickness = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked left to right, so {"fill_color":"x","fill_opacity":1} fails
    // at border_color, the first one missing.
    return MarketDto.MarketHealthColorDto(
        fill_color = fillColor ?: throw Util.missingProperty("fill_color", "fill_color", reader),
        fill_opacity = fillOpacity ?: throw Util.missingProperty("fill_opacity", "fill_opacity",
            reader),
        border_color = borderColor ?: throw Util.missingProperty("border_color", "border_color",
            reader),
        border_opacity = borderOpacity ?: throw Util.missingProperty("border_opacity",
            "border_opacity", reader),
        border_thickness = borderThickness
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MarketDto.MarketHealthColorDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fill_color")
    stringAdapter.toJson(writer, value_.fill_color)
    writer.name("fill_opacity")
    floatAdapter.toJson(writer, value_.fill_opacity)
    writer.name("border_color")
    stringAdapter.toJson(writer, value_.border_color)
    writer.name("border_opacity")
    floatAdapter.toJson(writer, value_.border_opacity)
    // Written even when null; whether it appears in the output depends on the writer's null
    // serialisation setting.
    writer.name("border_thickness")
    nullableIntAdapter.toJson(writer, value_.border_thickness)
    writer.endObject()
  }
}
