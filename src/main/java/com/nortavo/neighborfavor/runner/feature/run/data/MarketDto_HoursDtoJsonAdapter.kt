/*
 * Converts MarketDto.HoursDto to and from a JSON object whose keys are the strings "0" through
 * "6", each holding a nullable list of OpenCloseDto entries. fromJson matches each key against the
 * options table and hands its value to one list adapter obtained from Moshi. It then builds the
 * object from whichever keys were present. toJson writes all seven keys in order through that same
 * adapter.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MarketDto_HoursDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MarketDto.HoursDto>() {
 /**
  * selectName returns the position of the matched key in this table, so "0" lands in branch 0 and
  * "6" in branch 6; reordering these strings would send values into the wrong field.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("0", "1", "2", "3",
      "4", "5", "6")

  /**
   * One adapter serves all seven keys because every field has the same list type; the "0" argument
   * is only the property name handed to Moshi for reporting.
   */
  private val nullableListOfOpenCloseDtoAdapter: JsonAdapter<List<MarketDto.HoursDto.OpenCloseDto>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      MarketDto.HoursDto.OpenCloseDto::class.java), emptySet(), "0")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MarketDto.HoursDto").append(')')
     }

  public override fun fromJson(reader: JsonReader): MarketDto.HoursDto {
    // Each slot starts null, so a key absent from the input leaves that field null in the result,
    // and a repeated key overwrites the earlier value.
    var dayHours0: List<MarketDto.HoursDto.OpenCloseDto>? = null
    var dayHours1: List<MarketDto.HoursDto.OpenCloseDto>? = null
    var dayHours2: List<MarketDto.HoursDto.OpenCloseDto>? = null
    var dayHours3: List<MarketDto.HoursDto.OpenCloseDto>? = null
    var dayHours4: List<MarketDto.HoursDto.OpenCloseDto>? = null
    var dayHours5: List<MarketDto.HoursDto.OpenCloseDto>? = null
    var dayHours6: List<MarketDto.HoursDto.OpenCloseDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a key yields a null list rather than an error, unlike the required
        // fields in the other adapters.
        0 -> dayHours0 = nullableListOfOpenCloseDtoAdapter.fromJson(reader)
        1 -> dayHours1 = nullableListOfOpenCloseDtoAdapter.fromJson(reader)
        2 -> dayHours2 = nullableListOfOpenCloseDtoAdapter.fromJson(reader)
        3 -> dayHours3 = nullableListOfOpenCloseDtoAdapter.fromJson(reader)
        4 -> dayHours4 = nullableListOfOpenCloseDtoAdapter.fromJson(reader)
        5 -> dayHours5 = nullableListOfOpenCloseDtoAdapter.fromJson(reader)
        6 -> dayHours6 = nullableListOfOpenCloseDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unrecognised key such as "7" is dropped together with its whole value, nested
          // arrays included, so extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarketDto.HoursDto(
        _0 = dayHours0,
        _1 = dayHours1,
        _2 = dayHours2,
        _3 = dayHours3,
        _4 = dayHours4,
        _5 = dayHours5,
        _6 = dayHours6,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MarketDto.HoursDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its list is null; whether a null pair actually appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("0")
    nullableListOfOpenCloseDtoAdapter.toJson(writer, value_._0)
    writer.name("1")
    nullableListOfOpenCloseDtoAdapter.toJson(writer, value_._1)
    writer.name("2")
    nullableListOfOpenCloseDtoAdapter.toJson(writer, value_._2)
    writer.name("3")
    nullableListOfOpenCloseDtoAdapter.toJson(writer, value_._3)
    writer.name("4")
    nullableListOfOpenCloseDtoAdapter.toJson(writer, value_._4)
    writer.name("5")
    nullableListOfOpenCloseDtoAdapter.toJson(writer, value_._5)
    writer.name("6")
    nullableListOfOpenCloseDtoAdapter.toJson(writer, value_._6)
    writer.endObject()
  }
}
