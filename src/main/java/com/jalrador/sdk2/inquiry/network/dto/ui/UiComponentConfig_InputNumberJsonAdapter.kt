/*
 * Converts UiComponentConfig.InputNumber to and from a JSON object with the keys "name",
 * "attributes" and "styles" using Moshi. Reading walks the object once, matches each key against a
 * prebuilt options table and hands the value to a delegate adapter. Writing emits all three keys
 * in a fixed order through the same delegates. Those delegates are obtained from Moshi once, at
 * construction, and reused on every call.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
@OptIn(ExperimentalStdlibApi::class)
class UiComponentConfig_InputNumberJsonAdapter(moshi: Moshi) :
  JsonAdapter<UiComponentConfig.InputNumber>() {
  /**
   * Option indexes must match the when branches in fromJson: 0 is name, 1 is attributes, 2 is
   * styles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "name", "attributes", "styles")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val nullableAttributesAdapter: JsonAdapter<UiComponentConfig.InputNumber.Attributes?> =
      moshi.adapter<UiComponentConfig.InputNumber.Attributes?>(
      UiComponentConfig.InputNumber.Attributes::class.java, emptySet(), "attributes")

  private val nullableInputTextBasedComponentStyleAdapter:
      JsonAdapter<UiComponentConfig.InputTextBasedComponentStyle?> =
      moshi.adapter<UiComponentConfig.InputTextBasedComponentStyle?>(
      UiComponentConfig.InputTextBasedComponentStyle::class.java, emptySet(), "styles")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("UiComponentConfig.InputNumber").append(')')
    }

  override fun fromJson(reader: JsonReader): UiComponentConfig.InputNumber {
    var name: String? = null
    var attributes: UiComponentConfig.InputNumber.Attributes? = null
    var styles: UiComponentConfig.InputTextBasedComponentStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for name fails here at once, rather than at the missing-property check after
        // the loop.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // An explicit null and an absent key both leave attributes null.
        1 -> attributes = nullableAttributesAdapter.fromJson(reader)
        2 -> styles = nullableInputTextBasedComponentStyleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the name key never appeared, this throws; with duplicate keys, the last value read wins.
    return UiComponentConfig.InputNumber(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        attributes = attributes,
        styles = styles
        )
  }

  override fun toJson(writer: JsonWriter, value_: UiComponentConfig.InputNumber?) {
    // Callers needing null output must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    // The null-typed delegates pass null values to the writer, and its serializeNulls setting
    // decides whether those keys appear.
    writer.name("attributes")
    nullableAttributesAdapter.toJson(writer, value_.attributes)
    writer.name("styles")
    nullableInputTextBasedComponentStyleAdapter.toJson(writer, value_.styles)
    writer.endObject()
  }
}
