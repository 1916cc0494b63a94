/*
 * Converts ShiftInfoDto to and from JSON, keeping the data class default when last_schedule_update
 * is absent. fromJson records the key's presence in a bit mask and calls the normal constructor if
 * the key was seen. Otherwise it falls back to the reflective defaults constructor, cached after
 * the first lookup. toJson always writes the key.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ShiftInfoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShiftInfoDto>() {
  /**
   * Set after the first lookup and volatile so other threads see it, though racing first calls may
   * each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ShiftInfoDto>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("last_schedule_update")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lastScheduleUpdate")

  public override fun fromJson(reader: JsonReader): ShiftInfoDto {
    var lastScheduleUpdate: String? = null
    // All bits set means every defaulted parameter still wants its default, and bit 0 belongs to
    // lastScheduleUpdate.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lastScheduleUpdate = nullableStringAdapter.fromJson(reader)
          // Clears the default bit: the value was present in the JSON
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        else -> {

        }
      }
    }
    reader.endObject()
    // Example: {} leaves mask0 at -1 and takes the reflective path, while {"last_schedule_update":
    // null} makes it -2 and calls the constructor directly, and both end with a null value.
    if (mask0 == 0xfffffffe.toInt()) {
      return ShiftInfoDto(
        lastScheduleUpdate = lastScheduleUpdate,
      )
    }
    // Absent values take their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<ShiftInfoDto> = this.constructorRef
        ?: ShiftInfoDto::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(lastScheduleUpdate, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, `value`: ShiftInfoDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("last_schedule_update")
    nullableStringAdapter.toJson(writer, value.lastScheduleUpdate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ShiftInfoDto").append(')') }
}
