/*
 * Converts TripAssignmentDto to and from JSON objects with Moshi, mapping snake_case keys to the
 * DTO's properties. fromJson reads keys in any order, keeps each value in a local, and records in
 * a bit mask which optional timestamps appeared. When every timestamp is present it calls the
 * constructor directly; otherwise it calls, through reflection, a constructor that takes that
 * mask, so absent fields fall back to their Kotlin defaults. toJson writes all six keys in a fixed
 * order through the same child adapters.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.nortavo.neighborfavor.runner.data.favor.api.assignments.TimeToAcceptDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Instant

class TripAssignmentDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TripAssignmentDto>() {
  /**
   * The order of these names fixes the indexes 0 to 5 that selectName returns in fromJson, so
   * reordering them means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trip_id",
      "time_to_accept", "created_at", "acknowledged_at", "accepted_at", "accept_by")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tripId")

  private val timeToAcceptDtoAdapter: JsonAdapter<TimeToAcceptDto> =
      moshi.adapter(TimeToAcceptDto::class.java, emptySet(), "timeToAccept")

  /**
   * All four timestamps share this one adapter for reading and writing, and a JSON null is
   * accepted for each.
   */
  private val nullableInstantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
      emptySet(), "createdAt")

  @Volatile
  private var constructorRef: Constructor<TripAssignmentDto>? = null

  override fun fromJson(reader: JsonReader): TripAssignmentDto {
    var tripId: String? = null
    var timeToAccept: TimeToAcceptDto? = null
    var createdAt: Instant? = null
    var acknowledgedAt: Instant? = null
    var acceptedAt: Instant? = null
    var acceptBy: Instant? = null
    // Starts with every bit set; bits 2 to 5 stand for createdAt, acknowledgedAt, acceptedAt and
    // acceptBy, and a bit still set when the object ends means that key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside options are consumed with their values, so extra server fields do not
          // fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A trip_id that is present but JSON null throws unexpectedNull here, while a key that
          // is absent entirely throws missingProperty after the loop.
          tripId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripId", "trip_id", reader)
        }
        1 -> {
          timeToAccept = timeToAcceptDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeToAccept", "time_to_accept", reader)
        }
        2 -> {
          createdAt = nullableInstantAdapter.fromJson(reader)
          // The bit is cleared even when the value read is JSON null, so an explicit null
          // overrides the default instead of falling back to it.
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          acknowledgedAt = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          acceptedAt = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          acceptBy = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
      }
    }
    reader.endObject()
    // All four optional timestamps were present: call the primary constructor directly
    @Suppress("UNCHECKED_CAST")
    if (mask0 == -61) {
      return TripAssignmentDto(
          tripId = tripId ?: throw Util.missingProperty("tripId", "trip_id", reader),
          timeToAccept = timeToAccept ?: throw Util.missingProperty("timeToAccept",
              "time_to_accept", reader),
          createdAt = createdAt,
          acknowledgedAt = acknowledgedAt,
          acceptedAt = acceptedAt,
          acceptBy = acceptBy
      )
    } else {
      // Otherwise use the synthetic defaults constructor so missing fields get their defaults
      var localConstructor = constructorRef
      // The reflective lookup runs only while nothing is cached, so later calls reuse the stored
      // constructor.
      if (localConstructor == null) {
        localConstructor = TripAssignmentDto::class.java.getDeclaredConstructor(String::class.java,
            TimeToAcceptDto::class.java, Instant::class.java, Instant::class.java,
            Instant::class.java, Instant::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // For example, if only created_at appears, mask0 is -1 and not 4, which is -5; bits 3 to 5
      // stay set, so the other three timestamps take their defaults.
      return localConstructor.newInstance(
          tripId ?: throw Util.missingProperty("tripId", "trip_id", reader),
          timeToAccept ?: throw Util.missingProperty("timeToAccept", "time_to_accept", reader),
          createdAt,
          acknowledgedAt,
          acceptedAt,
          acceptBy,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TripAssignmentDto?) {
    // Non-null writes are the only ones accepted; a null value must go through a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trip_id")
    stringAdapter.toJson(writer, value_.tripId)
    writer.name("time_to_accept")
    timeToAcceptDtoAdapter.toJson(writer, value_.timeToAccept)
    writer.name("created_at")
    // Null timestamps are still handed to the adapter; whether the key then appears as null or is
    // dropped depends on the writer's null settings.
    nullableInstantAdapter.toJson(writer, value_.createdAt)
    writer.name("acknowledged_at")
    nullableInstantAdapter.toJson(writer, value_.acknowledgedAt)
    writer.name("accepted_at")
    nullableInstantAdapter.toJson(writer, value_.acceptedAt)
    writer.name("accept_by")
    nullableInstantAdapter.toJson(writer, value_.acceptBy)
    writer.endObject()
  }

  /**
   * The capacity 39 equals the length of the string built here.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TripAssignmentDto").append(')')
    }
}
