/*
 * Gson deserializer for lists that accepts either a bare JSON array or an object that wraps the
 * array under a key. Array elements are deserialized one by one as the list's element type. For a
 * wrapping object, the array is found through dataKey and passed back to the context as the full
 * list type, which reaches the array branch. Any other input gives an empty list.
 */
package com.nortavo.neighborfavor.runner.network

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
class ListTypeAdapter : JsonDeserializer<List<*>> {

    /**
     * Element classes whose array sits under a key other than "data"; for example, List<Favor>
     * reads "favors".
     */
    private val dataKeys = mapOf(
        Favor::class.java to "favors"
    )

    // Key of the wrapped array for the list's element type, "data" by default
    private fun dataKey(type: Type): String =
        dataKeys[(type as? ParameterizedType)?.actualTypeArguments?.first() ?: type] ?: "data"

    private fun JsonObject.jsonArray(key: String): JsonArray? =
        get(key)?.takeIf { it.isJsonArray }?.asJsonArray

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<*> =
        when {
            json.isJsonArray -> {
                // The cast requires typeOfT to be a ParameterizedType; a raw List type throws
                // ClassCastException here.
                val type = (typeOfT as ParameterizedType).actualTypeArguments.first()
                json.asJsonArray.map { context.deserialize<Any>(it, type) }
            }
            json.isJsonObject -> json.asJsonObject.jsonArray(dataKey(typeOfT))
                ?.let { context.deserialize<List<*>>(it, typeOfT) }
                ?: emptyList<Any?>()
            else -> emptyList<Any?>()
        }
}
