/*
 * Reads and writes MarketDto.StylingDto, a JSON object whose single required key market_poly holds
 * a MarketHealthShapeDto. Parsing hands the nested value to the MarketHealthShapeDto adapter
 * obtained from Moshi, and every other key is skipped. Writing emits market_poly through the same
 * adapter.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MarketDto_StylingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MarketDto.StylingDto>() {
 private val options: JsonReader.Options = JsonReader.Options.of("market_poly")

  private val marketHealthShapeDtoAdapter: JsonAdapter<MarketDto.MarketHealthShapeDto> =
      moshi.adapter(MarketDto.MarketHealthShapeDto::class.java, emptySet(), "market_poly")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MarketDto.StylingDto").append(')')
     }

  public override fun fromJson(reader: JsonReader): MarketDto.StylingDto {
    var marketPoly: MarketDto.MarketHealthShapeDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only one key is recognised, so every other key in a styling object reaches the skip
        // branch below.
        0 -> marketPoly = marketHealthShapeDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("market_poly", "market_poly", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} passes the loop without error but fails here as a missing market_poly.
    return MarketDto.StylingDto(
        market_poly = marketPoly ?: throw Util.missingProperty("market_poly", "market_poly", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MarketDto.StylingDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("market_poly")
    marketHealthShapeDtoAdapter.toJson(writer, value_.market_poly)
    writer.endObject()
  }
}
