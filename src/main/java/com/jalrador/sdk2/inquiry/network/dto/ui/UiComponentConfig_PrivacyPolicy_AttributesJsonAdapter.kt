/*
 * Converts between JSON objects and PrivacyPolicy Attributes values, which carry one required
 * string field, "text". Reading matches each name against a single-entry options table, hands the
 * value to a shared String adapter and skips unknown names. Writing emits the one field.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui

import util.SetUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UiComponentConfig_PrivacyPolicy_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<UiComponentConfig.PrivacyPolicy.Attributes>() {
  /**
   * selectName returns 0 for "text" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      SetUtils.emptySet(), "text")

  override fun toString(): String = StringBuilder(64)
      .append("GeneratedJsonAdapter(").append("UiComponentConfig.PrivacyPolicy.Attributes")
      .append(')').toString()

  override fun fromJson(reader: JsonReader): UiComponentConfig.PrivacyPolicy.Attributes {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "text" fails here rather than being stored.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole unknown value, including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object never contained "text", construction fails with a missing-property error.
    return UiComponentConfig.PrivacyPolicy.Attributes(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UiComponentConfig.PrivacyPolicy.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output object always has exactly one field, "text".
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
