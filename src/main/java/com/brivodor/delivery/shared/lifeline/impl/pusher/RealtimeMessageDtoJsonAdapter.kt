/*
 * Maps RealtimeMessageDto to and from a JSON object with sentAt and payload, handing each field to
 * an adapter taken from the Moshi instance at construction. Reading skips unknown keys and accepts
 * a missing or null payload, but fails when sentAt is absent or null. Writing always emits both
 * names, in that order.
 */
package com.brivodor.delivery.shared.lifeline.impl.pusher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.Instant

internal class RealtimeMessageDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RealtimeMessageDto>() {
    /**
     * Option indexes 0 and 1 must match the branches in fromJson, so reordering these names would
     * swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sentAt", "payload")
    private val sentAtAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "sentAt")
    private val payloadAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "payload")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("RealtimeMessageDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RealtimeMessageDto {
        var sentAt: Instant? = null
        var payload: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and then value, so the reader lands on the
                    // next property.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> sentAt = sentAtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sentAt", "sentAt", reader)

                1 -> payload = payloadAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A sentAt that never appeared fails here with a missing-property error, while an absent
        // payload simply stays null.
        return RealtimeMessageDto(sentAt = sentAt ?: throw Util.missingProperty("sentAt",
                "sentAt", reader), payload = payload)
    }

    override fun toJson(writer: JsonWriter,
            value_: RealtimeMessageDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sentAt")
        sentAtAdapter.toJson(writer, value_.sentAt)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
