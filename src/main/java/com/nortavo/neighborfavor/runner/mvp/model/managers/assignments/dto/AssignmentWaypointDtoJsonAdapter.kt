/*
 * Converts AssignmentWaypointDto to and from JSON with the keys "type", "location" (a list of
 * doubles), "label", "ordinal" and "img_url". fromJson collects the values into locals and records
 * in a bit mask whether "ordinal" was read. If it was, the DTO is built with a plain constructor
 * call. If not, a reflected constructor lets the class supply its own ordinal default, and that
 * constructor is looked up once and cached in a field shared by all calls. toJson writes all five
 * keys in a fixed order.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import util.SetUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssignmentWaypointDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AssignmentWaypointDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "location", "label",
      "ordinal", "img_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, SetUtils.emptySet(), "type")

  private val listOfDoubleAdapter: JsonAdapter<List<Double>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType), SetUtils.emptySet(), "location")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, SetUtils.emptySet(), "label")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, SetUtils.emptySet(),
      "ordinal")

  @Volatile
  private var constructorRef: Constructor<AssignmentWaypointDto>? = null

  override fun fromJson(reader: JsonReader): AssignmentWaypointDto {
    // 0 only fills the primitive; when "ordinal" is absent it travels to the constructor with its
    // mask bit still set.
    var ordinal: Int = 0
    var type: String? = null
    var location: List<Double>? = null
    var label: String? = null
    var imgUrl: String? = null
    // -1 sets every bit, and a set bit marks an unread parameter; bit 3 (value 8) belongs to
    // ordinal, the fourth constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> location = listOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        2 -> label = nullableStringAdapter.fromJson(reader)
        3 -> {
          ordinal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordinal", "ordinal",
              reader)
          // Clear the bit of the defaulted "ordinal" parameter.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // label and img_url have no mask bit; when absent they reach either constructor as null.
        4 -> imgUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when ordinal was read, so every argument is known.
    if (mask0 == 0xfffffff7.toInt()) {
      return AssignmentWaypointDto(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          location = location ?: throw Util.missingProperty("location", "location", reader),
          label = label,
          ordinal = ordinal,
          imgUrl = imgUrl
      )
    } else {
      // Matches the constructor taking the five properties plus an int mask and a marker; Kotlin
      // uses such a constructor to substitute defaults for parameters whose mask bit is set, here
      // mask0 stays -1.
      val localConstructor: Constructor<AssignmentWaypointDto> = this.constructorRef ?:
          AssignmentWaypointDto::class.java.getDeclaredConstructor(String::class.java,
              List::class.java, String::class.java, Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          location ?: throw Util.missingProperty("location", "location", reader),
          label,
          ordinal,
          imgUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AssignmentWaypointDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    // Every key is written even when its value is null; the writer's null-serialization setting
    // decides what appears.
    stringAdapter.toJson(writer, value_.type)
    writer.name("location")
    listOfDoubleAdapter.toJson(writer, value_.location)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("ordinal")
    intAdapter.toJson(writer, value_.ordinal)
    writer.name("img_url")
    nullableStringAdapter.toJson(writer, value_.imgUrl)
    writer.endObject()
  }

  /**
   * 43 = 21 for the prefix + 21 for "AssignmentWaypointDto" + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("AssignmentWaypointDto").append(')')
  }
}
