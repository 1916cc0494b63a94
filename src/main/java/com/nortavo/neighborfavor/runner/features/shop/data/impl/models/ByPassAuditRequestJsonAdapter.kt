/*
 * Reads and writes ByPassAuditRequest as a JSON object whose only known key is bypass_code,
 * handing the value to a String adapter obtained from Moshi. fromJson scans every key, skipping
 * unknown ones, and builds the object only after endObject; toJson refuses a null value outright.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ByPassAuditRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ByPassAuditRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bypass_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bypassCode")

  override fun fromJson(reader: JsonReader): ByPassAuditRequest {
    var bypassCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here, while an absent key fails after the loop; if the key repeats,
          // the last value wins.
          bypassCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bypassCode",
              "bypass_code", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ByPassAuditRequest(
        bypassCode = bypassCode ?: throw Util.missingProperty("bypassCode", "bypass_code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ByPassAuditRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bypass_code")
    stringAdapter.toJson(writer, value_.bypassCode)
    writer.endObject()
  }

  /**
   * Capacity 40 equals the length of GeneratedJsonAdapter(ByPassAuditRequest): 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ByPassAuditRequest").append(')')
    }
}
