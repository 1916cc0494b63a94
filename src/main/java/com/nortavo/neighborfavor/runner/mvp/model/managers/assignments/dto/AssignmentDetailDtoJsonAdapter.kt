/*
 * Converts AssignmentDetailDto to and from JSON with Moshi. One nullable String adapter serves all
 * three optional fields, and separate adapters handle the required strings and the primitive
 * boolean. fromJson gathers fields into local nullable variables as keys arrive in any order and
 * skips unknown keys. It checks the required fields only once the object is closed. toJson writes
 * the keys in declaration order and throws on a null value.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssignmentDetailDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssignmentDetailDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attribute", "value", "emphasis",
      "subtitle", "orientation", "image_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "attribute")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  /**
   * Boolean::class.javaPrimitiveType is the primitive boolean rather than java.lang.Boolean; the
   * !! cannot fail, since Boolean always has a primitive type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "emphasis")

  public override fun fromJson(reader: JsonReader): AssignmentDetailDto {
    var attribute: String? = null
    var value_: String? = null
    var emphasis: Boolean? = null
    var subtitle: String? = null
    var orientation: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Optional fields accept a JSON null and stay null when absent, so no check follows them.
        0 -> attribute = nullableStringAdapter.fromJson(reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        // Required fields throw here on an explicit null. For example,
        // {"value":"x","orientation":"row"} with no emphasis gets through the loop but fails the
        // missingProperty check below.
        2 -> emphasis = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emphasis",
            "emphasis", reader)
        3 -> subtitle = nullableStringAdapter.fromJson(reader)
        4 -> orientation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orientation",
            "orientation", reader)
        5 -> imageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName followed by skipValue discards an unrecognised key together with its whole
          // value, including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AssignmentDetailDto(
        attribute = attribute,
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        emphasis = emphasis ?: throw Util.missingProperty("emphasis", "emphasis", reader),
        subtitle = subtitle,
        orientation = orientation ?: throw Util.missingProperty("orientation", "orientation", reader),
        imageUrl = imageUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AssignmentDetailDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attribute")
    nullableStringAdapter.toJson(writer, value_.attribute)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("emphasis")
    booleanAdapter.toJson(writer, value_.emphasis)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("orientation")
    stringAdapter.toJson(writer, value_.orientation)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AssignmentDetailDto").append(')') }
}
