// Stand-in for the chat SDK's message meta array (com.sendbird.android.message.MessageMetaArray): a named
// list of string values attached to a message; MessageMetaArrayAdapter reads and writes it for Gson as
// {"key": ..., "value": [...]}.
package com.sendbird.android.message

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class MessageMetaArray(val key: String, value: List<String> = emptyList()) {
    val value: List<String> = value.toList()

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("key", key)
        add("value", JsonArray().also { array -> value.forEach { array.add(it) } })
    }

    fun e(): JsonObject = toJson()

    override fun equals(other: Any?): Boolean = other is MessageMetaArray && other.key == key && other.value == value

    override fun hashCode(): Int = 31 * key.hashCode() + value.hashCode()

    override fun toString(): String = "MessageMetaArray(key='$key', value=$value)"

    class MessageMetaArrayAdapter : JsonSerializer<MessageMetaArray>, JsonDeserializer<MessageMetaArray> {
        override fun serialize(src: MessageMetaArray, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            src.toJson()

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MessageMetaArray {
            val obj = json.asJsonObject
            val values = obj.get("value")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
            return MessageMetaArray(obj.get("key")?.asString.orEmpty(), values)
        }
    }
}
