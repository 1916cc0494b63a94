/*
 * Reads and writes AssignmentDto as JSON with snake_case keys. Five keys are required and must not
 * be null: id, version, favor_id, driver_id and time_to_accept. The five timestamps are optional.
 * fromJson stores keys in locals as they arrive, in any order, and checks the required ones only
 * when it builds the object. toJson always writes all ten keys in a fixed order. How Instant and
 * TimeToAcceptDto convert depends on the adapters the Moshi instance supplies.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.assignments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.Instant

class AssignmentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssignmentDto>() {
  /**
   * Positions 0 to 9 match the when branches in fromJson, so this list and the branches must be
   * reordered together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "favor_id",
      "driver_id", "time_to_accept", "created_at", "acknowledged_at", "accepted_at", "declined_at",
      "accept_by")

  /**
   * This one String adapter serves all four string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val timeToAcceptDtoAdapter: JsonAdapter<TimeToAcceptDto> =
      moshi.adapter(TimeToAcceptDto::class.java, emptySet(), "timeToAccept")

  /**
   * This one adapter serves all five timestamp fields.
   */
  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "createdAt")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AssignmentDto").append(')')
    }

  override fun fromJson(reader: JsonReader): AssignmentDto {
    // Every local starts as null, so a required field that is still null after the loop means its
    // key never appeared.
    var id: String? = null
    var version: String? = null
    var favorId: String? = null
    var driverId: String? = null
    var timeToAccept: TimeToAcceptDto? = null
    var createdAt: Instant? = null
    var acknowledgedAt: Instant? = null
    var acceptedAt: Instant? = null
    var declinedAt: Instant? = null
    var acceptBy: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null on a required key throws unexpectedNull, which names both the property
        // and the JSON key, for example favorId and favor_id.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        2 -> favorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorId",
            "favor_id", reader)
        3 -> driverId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverId",
            "driver_id", reader)
        // time_to_accept must be present and must not be null. Only the fields inside it are
        // optional.
        4 -> timeToAccept = timeToAcceptDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timeToAccept", "time_to_accept", reader)
        // A JSON null and a missing key both leave a timestamp null.
        5 -> createdAt = nullableInstantAdapter.fromJson(reader)
        6 -> acknowledgedAt = nullableInstantAdapter.fromJson(reader)
        7 -> acceptedAt = nullableInstantAdapter.fromJson(reader)
        8 -> declinedAt = nullableInstantAdapter.fromJson(reader)
        9 -> acceptBy = nullableInstantAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are evaluated in the order written, so the first missing field in that order
    // is the one reported. For example, an object that lacks both version and driver_id fails on
    // version.
    return AssignmentDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        favorId = favorId ?: throw Util.missingProperty("favorId", "favor_id", reader),
        driverId = driverId ?: throw Util.missingProperty("driverId", "driver_id", reader),
        timeToAccept = timeToAccept ?: throw Util.missingProperty("timeToAccept",
            "time_to_accept", reader),
        createdAt = createdAt,
        acknowledgedAt = acknowledgedAt,
        acceptedAt = acceptedAt,
        declinedAt = declinedAt,
        acceptBy = acceptBy
    )
  }

  override fun toJson(writer: JsonWriter, value_: AssignmentDto?) {
    if (value_ == null) {
      // A null value is rejected here; callers that may pass null need nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null timestamps are passed on to the nullable adapter rather than skipped here, so every key
    // is still written.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("favor_id")
    stringAdapter.toJson(writer, value_.favorId)
    writer.name("driver_id")
    stringAdapter.toJson(writer, value_.driverId)
    writer.name("time_to_accept")
    timeToAcceptDtoAdapter.toJson(writer, value_.timeToAccept)
    writer.name("created_at")
    nullableInstantAdapter.toJson(writer, value_.createdAt)
    writer.name("acknowledged_at")
    nullableInstantAdapter.toJson(writer, value_.acknowledgedAt)
    writer.name("accepted_at")
    nullableInstantAdapter.toJson(writer, value_.acceptedAt)
    writer.name("declined_at")
    nullableInstantAdapter.toJson(writer, value_.declinedAt)
    writer.name("accept_by")
    nullableInstantAdapter.toJson(writer, value_.acceptBy)
    writer.endObject()
  }
}
