package com.nortavo.neighborfavor.runner.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Instant
import java.time.OffsetDateTime

/**
 * Instants travel as ISO-8601 text with an offset, e.g. "2026-06-01T12:00:00Z"; they are written
 * back in UTC.
 */
class InstantTypeAdapter : JsonDeserializer<Instant>, JsonSerializer<Instant> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Instant =
        OffsetDateTime.parse(json?.asString).toInstant()

    override fun serialize(
        src: Instant,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement =
        JsonPrimitive(src.toString())
}
