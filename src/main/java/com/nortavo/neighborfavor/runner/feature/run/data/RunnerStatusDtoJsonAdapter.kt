/*
 * Converts RunnerStatusDto to and from a JSON object through one Moshi delegate adapter per field
 * type, fetched once in the constructor. fromJson collects values into local slots in any key
 * order, skips unknown keys, and builds the DTO after the object closes. running, shift_info,
 * favors and pause_state throw on null or absence, while neighborhood_id and
 * neighborhood_switch_state accept null and stay null when missing. toJson writes all six keys in
 * a fixed order.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto.NeighborhoodSwitchStateDto
import com.nortavo.neighborfavor.runner.feature.pause.dto.PauseResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RunnerStatusDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RunnerStatusDto>() {
  /**
   * The index in this list is the selectName result matched by the when branches, 0 for
   * neighborhood_id through 5 for neighborhood_switch_state.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("neighborhood_id", "running",
      "shift_info", "favors", "pause_state", "neighborhood_switch_state")

  /**
   * javaObjectType asks for the boxed Integer adapter, which can return null, unlike the primitive
   * boolean adapter used for running.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "neighborhoodId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "running")

  private val shiftInfoDtoAdapter: JsonAdapter<ShiftInfoDto> = moshi.adapter(ShiftInfoDto::class.java,
      emptySet(), "shiftInfo")

  private val listOfFavorStatusDtoAdapter: JsonAdapter<List<FavorStatusDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FavorStatusDto::class.java),
      emptySet(), "favors")

  private val pauseResponseAdapter: JsonAdapter<PauseResponse> =
      moshi.adapter(PauseResponse::class.java, emptySet(), "pauseState")

  private val nullableNeighborhoodSwitchStateDtoAdapter: JsonAdapter<NeighborhoodSwitchStateDto?> =
      moshi.adapter(NeighborhoodSwitchStateDto::class.java, emptySet(), "neighborhoodSwitchState")

  public override fun fromJson(reader: JsonReader): RunnerStatusDto {
    var neighborhoodId: Int? = null
    var running: Boolean? = null
    var shiftInfo: ShiftInfoDto? = null
    var favors: List<FavorStatusDto>? = null
    var pauseState: PauseResponse? = null
    var neighborhoodSwitchState: NeighborhoodSwitchStateDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their whole value, so extra fields in the response do
          // not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        // No null check here, because an explicit null and a missing key both leave neighborhoodId
        // null.
        0 -> neighborhoodId = nullableIntAdapter.fromJson(reader)
        1 -> running = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("running", "running", reader)
        // The error names both the Kotlin property shiftInfo and the JSON key shift_info.
        2 -> shiftInfo = shiftInfoDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("shiftInfo", "shift_info", reader)
        3 -> favors = listOfFavorStatusDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("favors", "favors", reader)
        4 -> pauseState = pauseResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pauseState", "pause_state", reader)
        5 -> neighborhoodSwitchState = nullableNeighborhoodSwitchStateDtoAdapter.fromJson(reader)
        else -> {

        }
      }
    }
    reader.endObject()
    // Required values are checked in argument order, so an object with only neighborhood_id and
    // running throws missingProperty for shift_info.
    return RunnerStatusDto(
      neighborhoodId = neighborhoodId,
      running = running ?: throw Util.missingProperty("running", "running", reader),
      shiftInfo = shiftInfo ?: throw Util.missingProperty("shiftInfo", "shift_info", reader),
      favors = favors ?: throw Util.missingProperty("favors", "favors", reader),
      pauseState = pauseState ?: throw Util.missingProperty("pauseState", "pause_state", reader),
      neighborhoodSwitchState = neighborhoodSwitchState,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: RunnerStatusDto?) {
    // Rejects a null root rather than writing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written even when neighborhoodId is null, leaving that null to the nullable
    // delegate.
    writer.name("neighborhood_id")
    nullableIntAdapter.toJson(writer, value.neighborhoodId)
    writer.name("running")
    booleanAdapter.toJson(writer, value.running)
    writer.name("shift_info")
    shiftInfoDtoAdapter.toJson(writer, value.shiftInfo)
    writer.name("favors")
    listOfFavorStatusDtoAdapter.toJson(writer, value.favors)
    writer.name("pause_state")
    pauseResponseAdapter.toJson(writer, value.pauseState)
    writer.name("neighborhood_switch_state")
    nullableNeighborhoodSwitchStateDtoAdapter.toJson(writer, value.neighborhoodSwitchState)
    writer.endObject()
  }

  /**
   * 37 is the exact result length: 21 prefix characters, 15 for RunnerStatusDto and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RunnerStatusDto").append(')') }
}
