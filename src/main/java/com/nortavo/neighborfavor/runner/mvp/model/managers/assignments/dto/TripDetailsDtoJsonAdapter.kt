/*
 * Converts TripDetailsDto to and from JSON objects with Moshi. fromJson reads the six keys in any
 * order into locals, delegating strings, three typed lists and the map object to child adapters
 * built once per instance. All six fields are required: a JSON null or an absent key throws, and
 * because nothing has a default the constructor is called directly with no mask. toJson writes the
 * same six keys in a fixed order.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TripDetailsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TripDetailsDto>() {
  /**
   * Each name's position is the index that selectName returns in fromJson, so reordering this list
   * requires renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trip_id",
      "title", "flags", "pills", "details", "map")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tripId")

  /**
   * A parameterized List type keeps the element type, so each list entry is parsed by the
   * AssignmentFlagDto adapter rather than as a generic value.
   */
  private val listOfAssignmentFlagDtoAdapter: JsonAdapter<List<AssignmentFlagDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AssignmentFlagDto::class.java),
      emptySet(), "flags")

  private val listOfAssignmentPillDtoAdapter: JsonAdapter<List<AssignmentPillDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AssignmentPillDto::class.java),
      emptySet(), "pills")

  private val listOfAssignmentDetailDtoAdapter: JsonAdapter<List<AssignmentDetailDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AssignmentDetailDto::class.java), emptySet(), "details")

  private val assignmentMapDetailsDtoAdapter: JsonAdapter<AssignmentMapDetailsDto> =
      moshi.adapter(AssignmentMapDetailsDto::class.java, emptySet(), "map")

  override fun fromJson(reader: JsonReader): TripDetailsDto {
    var tripId: String? = null
    var title: String? = null
    var flags: List<AssignmentFlagDto>? = null
    var pills: List<AssignmentPillDto>? = null
    var details: List<AssignmentDetailDto>? = null
    var map: AssignmentMapDetailsDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key missing from options and otherwise its index in that list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their whole values are consumed so parsing continues past fields this
          // DTO does not model.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null field throws unexpectedNull at once, naming both the
          // property and the JSON key.
          tripId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripId", "trip_id",
              reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          flags = listOfAssignmentFlagDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flags",
              "flags", reader)
        }
        3 -> {
          pills = listOfAssignmentPillDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pills",
              "pills", reader)
        }
        4 -> {
          // An empty JSON array is accepted and yields an empty list; only null is refused.
          details = listOfAssignmentDetailDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
              "details", reader)
        }
        5 -> {
          map = assignmentMapDetailsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("map",
              "map", reader)
        }
      }
    }
    reader.endObject()
    // Any key that never appeared leaves its local null, so missingProperty throws for the first
    // such field in this argument order.
    return TripDetailsDto(
        tripId = tripId ?: throw Util.missingProperty("tripId", "trip_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        flags = flags ?: throw Util.missingProperty("flags", "flags", reader),
        pills = pills ?: throw Util.missingProperty("pills", "pills", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader),
        map = map ?: throw Util.missingProperty("map", "map", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TripDetailsDto?) {
    // Null values are refused; callers wanting null output wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is non-null, so all six keys are always written, each followed by its child
    // adapter's output.
    writer.beginObject()
    writer.name("trip_id")
    stringAdapter.toJson(writer, value_.tripId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("flags")
    listOfAssignmentFlagDtoAdapter.toJson(writer, value_.flags)
    writer.name("pills")
    listOfAssignmentPillDtoAdapter.toJson(writer, value_.pills)
    writer.name("details")
    listOfAssignmentDetailDtoAdapter.toJson(writer, value_.details)
    writer.name("map")
    assignmentMapDetailsDtoAdapter.toJson(writer, value_.map)
    writer.endObject()
  }

  /**
   * The capacity 36 equals the length of the built string.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TripDetailsDto").append(')')
    }
}
