/*
 * Stores a java.time.Duration in Gson as its ISO-8601 text, such as PT1H30M for ninety minutes,
 * and parses that form back with Duration.parse.
 */
package com.nortavo.neighborfavor.runner.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Duration

class DurationTypeAdapter : JsonDeserializer<Duration>, JsonSerializer<Duration> {
    /**
     * Parsing throws when the element is null or its text is not in ISO-8601 duration form.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Duration =
        Duration.parse(json?.asString)

    override fun serialize(
        src: Duration,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement =
        JsonPrimitive(src.toString())
}
