/*
 * Converts InsulationDto to and from a JSON object with Moshi, handing the nested status to the
 * InsulationStatusDto adapter taken from the shared Moshi instance. Reading accepts keys in any
 * order, skips unknown keys, and fails if either field is null or missing.
 */
package com.seltenix.neighborfavor.runner.credentials.shop.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InsulationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InsulationDto>() {
  /**
   * Indexes in this list are the cases matched in fromJson: 0 for status, 1 for bags.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "bags")

  private val statusAdapter: JsonAdapter<InsulationStatusDto> =
      moshi.adapter(InsulationStatusDto::class.java, emptySet(), "status")

  private val bagsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bags")

  override fun fromJson(reader: JsonReader): InsulationDto {
    var status: InsulationStatusDto? = null
    var bags: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // A JSON null for bags throws at once rather than waiting for the missing-property check.
        1 -> bags = bagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bags", "bags", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"bags": 2} throws a missing-property error for status once the object has been
    // closed.
    return InsulationDto(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        bags = bags ?: throw Util.missingProperty("bags", "bags", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InsulationDto?) {
    // Null input is rejected; wrapping with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("bags")
    bagsAdapter.toJson(writer, value_.bags)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("InsulationDto").append(')') }
}
