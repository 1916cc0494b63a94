/*
 * Reads and writes ScannedUPCDto as a flat JSON object with five known keys. fromJson keeps each
 * field in a nullable local while scanning, then builds the object after endObject, so a missing
 * required key is reported only once the object is consumed. One String adapter serves upc, source
 * and unit, alongside a Float adapter for quantity and a nullable Int adapter for price.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScannedUPCDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ScannedUPCDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("upc", "quantity", "source",
      "price", "unit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "upc")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "quantity")

  /**
   * javaObjectType requests boxed Integer instead of primitive int, so a JSON null is accepted and
   * comes back as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "price")

  override fun fromJson(reader: JsonReader): ScannedUPCDto {
    var upc: String? = null
    var quantity: Float? = null
    var source: String? = null
    var price: Int? = null
    var unit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 to 4 in the order upc, quantity, source, price, unit, and -1 for any
      // other key, so "unit" yields 4.
      when (reader.selectName(options)) {
        0 -> {
          upc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upc", "upc", reader)
        }
        1 -> {
          quantity = floatAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("quantity", "quantity", reader)
        }
        2 -> {
          source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
              reader)
        }
        // No null check here: an explicit null and an absent price both leave price null, the only
        // field allowed to stay unset.
        3 -> {
          price = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ScannedUPCDto(
        upc = upc ?: throw Util.missingProperty("upc", "upc", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader),
        price = price,
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScannedUPCDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("upc")
    stringAdapter.toJson(writer, value_.upc)
    writer.name("quantity")
    floatAdapter.toJson(writer, value_.quantity)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.price)
    writer.name("unit")
    stringAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }

  /**
   * Capacity 35 equals the length of GeneratedJsonAdapter(ScannedUPCDto): 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ScannedUPCDto").append(')')
    }
}
