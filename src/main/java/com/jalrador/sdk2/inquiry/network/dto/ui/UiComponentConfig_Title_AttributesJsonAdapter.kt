/*
 * Converts UiComponentConfig.Title.Attributes to and from a JSON object with the keys text, hidden
 * and disabled through Moshi. fromJson accepts the keys in any order and records which optional
 * fields appeared in a bit mask. It then calls the plain constructor, or, if a field was absent, a
 * reflective constructor that takes the mask so the class's defaults fill the gaps. toJson always
 * writes all three keys.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import java.lang.reflect.Constructor
import util.SetUtils

public class UiComponentConfig_Title_AttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UiComponentConfig.Title.Attributes>() {
  /**
   * The key order here fixes the indexes that selectName returns: 0 for text, 1 for hidden and 2
   * for disabled.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "hidden",
      "disabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      SetUtils.noAnnotations(), "text")

  private val nullableJsonLogicBooleanAdapter: JsonAdapter<JsonLogicBoolean?> =
      moshi.adapter(JsonLogicBoolean::class.java, SetUtils.noAnnotations(), "hidden")

  /**
   * Constructor for all parameters with reflection fallback.
   */
  @Volatile
  private var constructorRef: Constructor<UiComponentConfig.Title.Attributes>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("UiComponentConfig.Title.Attributes").append(')')
    }

  public override fun fromJson(reader: JsonReader): UiComponentConfig.Title.Attributes {
    var text: String? = null
    var hidden: JsonLogicBoolean? = null
    var disabled: JsonLogicBoolean? = null
    // All bits start set; reading hidden clears bit 1 and reading disabled clears bit 2, while
    // text stays required and its bit is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // text
          text = stringAdapter.fromJson(reader)
          // An explicit JSON null for text fails here, before the check for a missing key.
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
        1 -> {
          // hidden
          hidden = nullableJsonLogicBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          // disabled
          disabled = nullableJsonLogicBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004).inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared; if only hidden was read, the mask is 0xfffffffb
    // and the reflective path runs.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters are present
      return UiComponentConfig.Title.Attributes(
          text ?: throw Util.missingProperty("text", "text", reader),
          hidden,
          disabled
        )
    }
    // The constructor lookup is stored in the volatile field, so later calls skip it.
    val localConstructor: Constructor<UiComponentConfig.Title.Attributes> = this.constructorRef ?:
        UiComponentConfig.Title.Attributes::class.java.getDeclaredConstructor(String::class.java,
        JsonLogicBoolean::class.java, JsonLogicBoolean::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter, and the set mask bits pick which arguments the
    // constructor replaces with defaults.
    return localConstructor.newInstance(
        text ?: throw Util.missingProperty("text", "text", reader),
        hidden,
        disabled,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: UiComponentConfig.Title.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("hidden")
    nullableJsonLogicBooleanAdapter.toJson(writer, value_.hidden)
    writer.name("disabled")
    nullableJsonLogicBooleanAdapter.toJson(writer, value_.disabled)
    writer.endObject()
  }
}
