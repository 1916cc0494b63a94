/*
 * Emoji holds an emoji's "key" and "url" strings read from a JSON object, each empty when missing.
 * Equality and hashing use only the key, so two emojis with the same key but different URLs are
 * equal. toJson writes both fields back, and the companion serializer goes through the same
 * constructor and toJson.
 */
package app.message2

import app.broadcast.Serializer
import app.json.getStringOrDefault
import app.json.HashUtils.hashOf
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class Emoji(
    obj: JsonObject
) {
    val key: String = obj.getStringOrDefault("key", "")
    val url: String = obj.getStringOrDefault("url", "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || other !is Emoji) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        return hashOf(key)
    }

    fun toJson(): JsonElement {
        return JsonObject().also {
            it.addProperty("key", key)
            it.addProperty("url", url)
        }
    }

    override fun toString(): String {
        return "Emoji(key='$key', url='$url')"
    }

    companion object {
        /**
         * fromJsonObject returns null for a null object instead of building an Emoji with empty
         * fields.
         */
        private val SERIALIZER = object : Serializer<Emoji>() {
            override fun fromJsonObject(jsonObject: JsonObject?): Emoji? {
                return jsonObject?.let { Emoji(it) }
            }

            override fun toJsonObject(instance: Emoji): JsonObject {
                return instance.toJson().asJsonObject
            }
        }
    }
}
