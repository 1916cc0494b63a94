/*
 * Converts AssignmentDetailsDto to and from a JSON object with the keys favor_id, title, flags,
 * pills, details and map. The constructor gets one delegate adapter per field type from Moshi, and
 * fromJson and toJson pass each key through its delegate. Reading gathers values into nullable
 * locals and builds the DTO only after the closing brace, so all six keys are required, none may
 * be JSON null, and unknown keys are skipped.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AssignmentDetailsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssignmentDetailsDto>() {
  /**
   * Option indices 0 to 5 must stay in step with the when branches in fromJson. Reordering one
   * without the other would store values in the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("favor_id", "title", "flags",
      "pills", "details", "map")

  /**
   * A single string adapter serves both favorId and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "favorId")

  private val listOfAssignmentFlagDtoAdapter: JsonAdapter<List<AssignmentFlagDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AssignmentFlagDto::class.java), emptySet(),
      "flags")

  private val listOfAssignmentPillDtoAdapter: JsonAdapter<List<AssignmentPillDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AssignmentPillDto::class.java), emptySet(),
      "pills")

  private val listOfAssignmentDetailDtoAdapter: JsonAdapter<List<AssignmentDetailDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AssignmentDetailDto::class.java),
      emptySet(), "details")

  private val assignmentMapDetailsDtoAdapter: JsonAdapter<AssignmentMapDetailsDto> =
      moshi.adapter(AssignmentMapDetailsDto::class.java, emptySet(), "map")

  override fun fromJson(reader: JsonReader): AssignmentDetailsDto {
    reader.beginObject()
    var favorId: String? = null
    var title: String? = null
    var flags: List<AssignmentFlagDto>? = null
    var pills: List<AssignmentPillDto>? = null
    var details: List<AssignmentDetailDto>? = null
    var map: AssignmentMapDetailsDto? = null
    while (reader.hasNext()) {
      // selectName returns the index of the matched option or -1, so a "pills" key gives 3. A
      // repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull. An absent key is caught only after
        // the loop, by missingProperty.
        0 -> favorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorId",
            "favor_id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> flags = listOfAssignmentFlagDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("flags", "flags", reader)
        3 -> pills = listOfAssignmentPillDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pills", "pills", reader)
        4 -> details = listOfAssignmentDetailDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("details", "details", reader)
        5 -> map = assignmentMapDetailsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("map",
            "map", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AssignmentDetailsDto(
        favorId = favorId ?: throw Util.missingProperty("favorId", "favor_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        flags = flags ?: throw Util.missingProperty("flags", "flags", reader),
        pills = pills ?: throw Util.missingProperty("pills", "pills", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader),
        map = map ?: throw Util.missingProperty("map", "map", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AssignmentDetailsDto?) {
    // Null values are rejected outright, so callers that need null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key names match the options list, so fromJson can read this output back.
    writer.name("favor_id")
    stringAdapter.toJson(writer, value.favorId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("flags")
    listOfAssignmentFlagDtoAdapter.toJson(writer, value.flags)
    writer.name("pills")
    listOfAssignmentPillDtoAdapter.toJson(writer, value.pills)
    writer.name("details")
    listOfAssignmentDetailDtoAdapter.toJson(writer, value.details)
    writer.name("map")
    assignmentMapDetailsDtoAdapter.toJson(writer, value.map)
    writer.endObject()
  }

  /**
   * Capacity 42 is the exact length: a 21-character prefix, the 20-character class name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AssignmentDetailsDto").append(')')
    }
}
