/*
 * Converts InsulationStatusDto to and from a JSON object with Moshi, reading keys in any order and
 * skipping unknown ones. type and description must be present and non-null, while rejection_reason
 * may be absent or null and then becomes null.
 */
package com.seltenix.neighborfavor.runner.credentials.shop.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InsulationStatusDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InsulationStatusDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "description",
      "rejection_reason")

  /**
   * One string adapter serves both type and description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val rejectionReasonAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rejectionReason")

  override fun fromJson(reader: JsonReader): InsulationStatusDto {
    var type: String? = null
    var description: String? = null
    var rejectionReason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        // There is no null check here, so a JSON null and an absent key both leave rejectionReason
        // null.
        2 -> rejectionReason = rejectionReasonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"type":"x","description":"y"} gives a status whose rejectionReason is null, while
    // leaving out description throws a missing-property error.
    return InsulationStatusDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        rejectionReason = rejectionReason
    )
  }

  override fun toJson(writer: JsonWriter, value_: InsulationStatusDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    // A null rejection reason is written through nullValue, so whether the key appears depends on
    // the writer's serializeNulls setting.
    writer.name("rejection_reason")
    rejectionReasonAdapter.toJson(writer, value_.rejectionReason)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("InsulationStatusDto").append(')') }
}
