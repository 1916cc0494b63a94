/*
 * Reads and writes AssignmentLineDto as a JSON object whose only required key, coordinates, holds
 * an array of arrays of numbers. fromJson keeps the nested list in a nullable local, skips any
 * other key and builds the DTO after the object closes, while toJson writes the single key back.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AssignmentLineDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssignmentLineDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coordinates")

  /**
   * The inner element type is the boxed Double, because a generic List cannot hold primitive
   * doubles. For example, [[1.0, 2.0], [3.0, 4.0]] reads as two inner lists of two values each.
   */
  private val listOfListOfDoubleAdapter: JsonAdapter<List<List<Double>>> =
      moshi.adapter<List<List<Double>>>(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(List::class.java, Double::class.javaObjectType)), emptySet(),
      "coordinates")

  override fun fromJson(reader: JsonReader): AssignmentLineDto {
    reader.beginObject()
    var coordinates: List<List<Double>>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A coordinates key set to JSON null fails at once, and a repeated key keeps the last
        // value.
        0 -> coordinates = listOfListOfDoubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("coordinates", "coordinates", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no coordinates key appeared at all, the local is still null and missingProperty is
    // thrown.
    return AssignmentLineDto(
        coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AssignmentLineDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coordinates")
    listOfListOfDoubleAdapter.toJson(writer, value.coordinates)
    writer.endObject()
  }

  /**
   * Capacity 39 is the 21-character prefix, the 17-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AssignmentLineDto").append(')')
    }
}
