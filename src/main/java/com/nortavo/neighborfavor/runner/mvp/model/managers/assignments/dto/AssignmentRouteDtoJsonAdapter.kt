/*
 * Converts AssignmentRouteDto to and from a JSON object whose one known key, "geometry", holds an
 * AssignmentLineDto. The adapter that Moshi supplies for AssignmentLineDto reads and writes the
 * nested value, so that adapter defines the inner shape. Every other key is skipped on read.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import util.SetUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssignmentRouteDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AssignmentRouteDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("geometry")

  private val assignmentLineDtoAdapter: JsonAdapter<AssignmentLineDto> =
      moshi.adapter(AssignmentLineDto::class.java, SetUtils.emptySet(),
      "geometry")

  override fun fromJson(reader: JsonReader): AssignmentRouteDto {
    reader.beginObject()
    var geometry: AssignmentLineDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null geometry throws unexpectedNull right away, while a missing key leaves
        // geometry null and throws missingProperty when the DTO is built.
        0 -> geometry = assignmentLineDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("geometry", "geometry", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AssignmentRouteDto(
        geometry = geometry ?: throw Util.missingProperty("geometry", "geometry", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AssignmentRouteDto?) {
    // Null values are rejected here; writing null needs the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("geometry")
    assignmentLineDtoAdapter.toJson(writer, value_.geometry)
    writer.endObject()
  }

  /**
   * 40 = 21 for the prefix + 18 for "AssignmentRouteDto" + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("AssignmentRouteDto").append(')')
  }
}
