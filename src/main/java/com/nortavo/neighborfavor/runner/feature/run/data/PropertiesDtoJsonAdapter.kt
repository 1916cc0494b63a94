/*
 * Converts PropertiesDto to and from a JSON object through one Moshi delegate adapter per field
 * type, fetched once in the constructor. fromJson accepts keys in any order, skips unknown ones,
 * and builds the DTO only after the object closes, throwing if any of the six fields is absent or
 * explicitly null. toJson writes all six keys in a fixed order.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Coordinates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PropertiesDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PropertiesDto>() {
  /**
   * The position of each key sets the index selectName returns, 0 for id through 5 for
   * center_coordinate, so reordering this list means renumbering the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "market_id", "name",
      "vehicles", "is_military", "center_coordinate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by market_id and name, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "market_id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "vehicles")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "is_military")

  private val coordinatesAdapter: JsonAdapter<Coordinates> =
      moshi.adapter(Coordinates::class.java, emptySet(), "center_coordinate")

  public override fun fromJson(reader: JsonReader): PropertiesDto {
    // Every slot starts null, so after the loop a null slot means the key never appeared.
    var id: Int? = null
    var marketId: String? = null
    var name: String? = null
    var vehicles: List<String>? = null
    var isMilitary: Boolean? = null
    var centerCoordinate: Coordinates? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName gave -1 for a key not in options, so both the name and its whole value,
          // however nested, are skipped.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails at once with unexpectedNull, while a repeated key simply
        // overwrites the earlier value.
        0 -> id = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> marketId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("market_id", "market_id", reader)
        2 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        3 -> vehicles = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("vehicles", "vehicles", reader)
        4 -> isMilitary = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("is_military", "is_military", reader)
        5 -> centerCoordinate = coordinatesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("center_coordinate", "center_coordinate", reader)
        else -> {

        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so an object holding every key except vehicles and
    // is_military throws missingProperty for vehicles.
    return PropertiesDto(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      market_id = marketId ?: throw Util.missingProperty("market_id", "market_id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      vehicles = vehicles ?: throw Util.missingProperty("vehicles", "vehicles", reader),
      is_military = isMilitary ?: throw Util.missingProperty("is_military", "is_military", reader),
      center_coordinate = centerCoordinate ?: throw Util.missingProperty("center_coordinate",
          "center_coordinate", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: PropertiesDto?) {
    // Rejects a null root rather than writing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("market_id")
    stringAdapter.toJson(writer, value.market_id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("vehicles")
    listOfStringAdapter.toJson(writer, value.vehicles)
    writer.name("is_military")
    booleanAdapter.toJson(writer, value.is_military)
    writer.name("center_coordinate")
    coordinatesAdapter.toJson(writer, value.center_coordinate)
    writer.endObject()
  }

  /**
   * 35 is the exact length of the result: 21 characters of prefix, 13 for PropertiesDto and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PropertiesDto").append(')') }
}
