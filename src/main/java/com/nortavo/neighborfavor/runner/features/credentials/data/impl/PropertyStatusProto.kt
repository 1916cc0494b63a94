/*
 * Defines a proto3 message that holds one string-to-string map as field 1, along with the Wire
 * adapter that sizes, encodes, decodes and redacts it. Instances are immutable and have no
 * builder. Decoding gathers the map entries and keeps any unrecognized tags as raw bytes, and both
 * encoders write those bytes back, so unknown fields survive a round trip.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.immutableCopyOf
import java.io.IOException
import okio.ByteString

class PropertyStatusProto(
  statuses: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PropertyStatusProto, Nothing>(ADAPTER, unknownFields) {
  /**
   * immutableCopyOf stores a read-only copy, so later changes to the caller's map do not show
   * through.
   */
  val statuses: Map<String, String> = immutableCopyOf("statuses", statuses)

  /**
   * Builders are not supported, so calling this always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PropertyStatusProto) return false
    if (unknownFields != other.unknownFields) return false
    if (statuses != other.statuses) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a true hash
    // of 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + statuses.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (statuses.isNotEmpty()) result += """statuses=$statuses"""
    return result.joinToString(prefix = "PropertyStatusProto{", separator = ", ", postfix = "}")
  }

  fun copy(
    statuses: Map<String, String> = this.statuses,
    unknownFields: ByteString = this.unknownFields
  ): PropertyStatusProto = PropertyStatusProto(statuses, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<PropertyStatusProto> = object : ProtoAdapter<PropertyStatusProto>(
      FieldEncoding.LENGTH_DELIMITED,
      PropertyStatusProto::class,
      "type.googleapis.com/PropertyStatusProto",
      Syntax.PROTO_3,
      null,
      "credentials.proto"
    ) {
      private val statusesAdapter: ProtoAdapter<Map<String, String>> by lazy {
        newMapAdapter(STRING, STRING)
      }

      override fun encodedSize(value: PropertyStatusProto): Int {
        var size = value.unknownFields.size
        // Each map entry is counted separately with its own tag and length prefix, so an empty map
        // adds nothing.
        size += statusesAdapter.encodedSizeWithTag(1, value.statuses)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: PropertyStatusProto) {
        statusesAdapter.encodeWithTag(writer, 1, value.statuses)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: PropertyStatusProto) {
        // ReverseProtoWriter fills its output from back to front, so the unknown fields are
        // written first to land after field 1, which matches the forward encoder.
        writer.writeBytes(value.unknownFields)
        statusesAdapter.encodeWithTag(writer, 1, value.statuses)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): PropertyStatusProto {
        val statuses = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every map entry arrives as its own field-1 record, and putAll merges them one at a
            // time; for a repeated key, the last value wins.
            1 -> statuses.putAll(statusesAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PropertyStatusProto(
          statuses = statuses,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown fields and keeps the statuses map unchanged.
      override fun redact(value: PropertyStatusProto): PropertyStatusProto = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
