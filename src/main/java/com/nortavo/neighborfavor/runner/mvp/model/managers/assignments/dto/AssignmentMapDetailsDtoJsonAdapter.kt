/*
 * Reads and writes AssignmentMapDetailsDto as a JSON object with the keys routes and waypoints.
 * routes is optional, since a missing key and an explicit null both leave it null. waypoints must
 * be present and non-null. Unknown keys are skipped, and the DTO is built only after the object
 * closes.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AssignmentMapDetailsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssignmentMapDetailsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("routes", "waypoints")

  /**
   * This adapter is typed nullable so that fromJson can store a JSON null for routes without
   * throwing.
   */
  private val nullableListOfAssignmentRouteDtoAdapter:
      JsonAdapter<List<AssignmentRouteDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AssignmentRouteDto::class.java),
      emptySet(), "routes")

  private val listOfAssignmentWaypointDtoAdapter: JsonAdapter<List<AssignmentWaypointDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AssignmentWaypointDto::class.java),
      emptySet(), "waypoints")

  override fun fromJson(reader: JsonReader): AssignmentMapDetailsDto {
    reader.beginObject()
    var routes: List<AssignmentRouteDto>? = null
    var waypoints: List<AssignmentWaypointDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so {"routes": null} and a missing routes key both give
        // routes = null.
        0 -> routes = nullableListOfAssignmentRouteDtoAdapter.fromJson(reader)
        // waypoints fails at once on an explicit null and, after the loop, on a missing key.
        1 -> waypoints = listOfAssignmentWaypointDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("waypoints", "waypoints", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AssignmentMapDetailsDto(
        routes = routes,
        waypoints = waypoints ?: throw Util.missingProperty("waypoints", "waypoints", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AssignmentMapDetailsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("routes")
    nullableListOfAssignmentRouteDtoAdapter.toJson(writer, value.routes)
    writer.name("waypoints")
    listOfAssignmentWaypointDtoAdapter.toJson(writer, value.waypoints)
    writer.endObject()
  }

  /**
   * Capacity 45 is the 21-character prefix, the 23-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AssignmentMapDetailsDto").append(')')
    }
}
