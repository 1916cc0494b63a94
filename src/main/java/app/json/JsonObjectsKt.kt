/*
 * Reads typed values out of Gson JsonObjects by key and writes Kotlin values into them. Each
 * OrNull reader fetches the member with get and converts it with the element helpers. Each
 * OrDefault reader falls back to a given value, and each OrThrow reader raises
 * SendbirdMalformedDataException with a lazily built message. The map getters convert every member
 * of an object. putValue and its conditional wrappers map Kotlin types onto Gson properties.
 */
package app.json

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.exception.SendbirdMalformedDataException

private fun buildExpectedValueMessage(type: String, key: String, jsonObject: JsonObject): String =
    "Expected $type value with key=$key in $jsonObject."

/**
 * The message lambda runs only when the key is absent or not an object, so building the default
 * message costs nothing on success.
 */
internal fun JsonObject.getJsonObjectOrThrow(
    key: String,
    lazyMessage: () -> String = { buildExpectedValueMessage("JsonObject", key = key, jsonObject = this) }
): JsonObject = getJsonObjectOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * A wrong type also falls back. For {"t":"x"} with default 0, getLongOrNull logs the mismatch and
 * returns null, so the result is 0.
 */
internal fun JsonObject.getLongOrDefault(key: String, default: Long): Long =
    getLongOrNull(key) ?: default

/**
 * Malformed text and valid JSON that is not an object, such as "[1]", both end here as null.
 * Unlike the element helpers, nothing is logged.
 */
internal fun String.parseJsonObjectOrNull(): JsonObject? = try {
    JsonParser.parseString(this).asJsonObject
} catch (e: Exception) {
    null
}

/**
 * Gson's get returns null for a missing key, and the safe call passes that through. An explicit
 * JSON null is a JsonNull, which fails asLong and is logged before becoming null.
 */
internal fun JsonObject.getLongOrNull(key: String): Long? =
    get(key)?.asLongOrNull()

internal fun JsonObject.getStringOrDefault(key: String, default: String): String =
    getStringOrNull(key) ?: default

/**
 * Each member is converted with asIntOrNull, so a non-numeric member logs a message. The result
 * goes through putIfNotNull into a fresh map.
 */
internal fun JsonObject.getIntMap(): Map<String, Int?> =
    mutableMapOf<String, Int?>().also { intMap ->
        entrySet().forEach { (key, element) ->
            intMap.putIfNotNull(key, element.asIntOrNull())
        }
    }

internal fun JsonObject.getJsonArrayMap(): Map<String, JsonArray?> =
    mutableMapOf<String, JsonArray?>().also { jsonArrayMap ->
        entrySet().forEach { (key, element) ->
            jsonArrayMap.putIfNotNull(key, element.asJsonArrayOrNull())
        }
    }

internal fun JsonObject.getJsonElementMap(): Map<String, JsonElement?> =
    mutableMapOf<String, JsonElement?>().also { elementMap ->
        entrySet().forEach { (key, element) ->
            elementMap.putIfNotNull(key, element.asJsonElement())
        }
    }

/**
 * Keys are turned into strings with toString, so a null key becomes "null". Values go through
 * putValue, so entries it cannot map are left out.
 */
internal fun Map<*, *>.toJsonObject(): JsonObject = JsonObject().also { jsonObject ->
    forEach { (key, value) ->
        jsonObject.putValue(key.toString(), value)
    }
}

internal fun JsonObject.getLongMap(): Map<String, Long?> =
    mutableMapOf<String, Long?>().also { longMap ->
        entrySet().forEach { (key, element) ->
            longMap.putIfNotNull(key, element.asLongOrNull())
        }
    }

internal fun JsonObject.getStringMap(): Map<String, String?> =
    mutableMapOf<String, String?>().also { stringMap ->
        entrySet().forEach { (key, element) ->
            stringMap.putIfNotNull(key, element.asStringOrNull())
        }
    }

internal fun JsonObject.getStringOrNull(key: String): String? =
    get(key)?.asStringOrNull()

internal fun JsonObject.getStringOrThrow(
    key: String,
    lazyMessage: () -> String = { buildExpectedValueMessage("String", key = key, jsonObject = this) }
): String = getStringOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * The condition is checked before anything is written. When it holds, a null value still adds
 * nothing, because putValue ignores null.
 */
internal fun JsonObject.putIf(key: String, value: Any?, condition: () -> Boolean) {
    if (condition()) {
        putValue(key, value)
    }
}

/**
 * Branch order matters. Number, String, Boolean and Char become primitives, a Kotlin Collection
 * goes to toJsonArray, and a Map recurses through toJsonObject. A Gson JsonArray is not a Kotlin
 * Collection, so it is added as is like any JsonElement. null and every other type add nothing.
 */
internal fun JsonObject.putValue(key: String, value: Any?) {
    when (value) {
        is Number -> {
            addProperty(key, value)
        }
        is String -> {
            addProperty(key, value)
        }
        is Boolean -> {
            addProperty(key, value)
        }
        is Char -> {
            addProperty(key, value)
        }
        is Collection<*> -> {
            add(key, value.toJsonArray())
        }
        is Map<*, *> -> {
            add(key, value.toJsonObject())
        }
        is JsonElement -> {
            add(key, value)
        }
        else -> {
        }
    }
}

internal fun JsonObject.putStringIfNotEmpty(
    key: String,
    value: String?
) {
    // For example, null and "" are skipped while "a" is added.
    putIf(key, value) { !value.isNullOrEmpty() }
}

internal fun JsonObject.putCollectionIfNotEmpty(key: String, value: Collection<*>?) {
    putIf(key, value) { !value.isNullOrEmpty() }
}

internal fun JsonObject.putMapIfNotEmpty(key: String, value: Map<*, *>?) {
    putIf(key, value) { !value.isNullOrEmpty() }
}

internal fun JsonObject.getJsonObjectListOrDefault(key: String, default: List<JsonObject>): List<JsonObject> =
    getJsonObjectList(key) ?: default

/**
 * A missing key or a non-array member gives null, which lets getJsonObjectListOrDefault return its
 * default. Otherwise collectJsonObjects fills a new mutable list.
 */
internal fun JsonObject.getJsonObjectList(key: String): List<JsonObject>? =
    getJsonArrayOrNull(key)?.collectJsonObjects(mutableListOf())

internal fun JsonObject.getLongListOrDefault(key: String, default: List<Long>): List<Long> =
    getLongList(key) ?: default

internal fun JsonObject.getLongList(key: String): List<Long>? =
    getJsonArrayOrNull(key)?.collectJsonLongs(mutableListOf())

internal fun JsonObject.getStringListOrDefault(key: String, default: List<String>): List<String> =
    getStringList(key) ?: default

internal fun JsonObject.getStringList(key: String): List<String>? =
    getJsonArrayOrNull(key)?.collectJsonStrings(mutableListOf())

internal fun JsonObject.getBooleanOrDefault(key: String, default: Boolean): Boolean =
    getBooleanOrNull(key) ?: default

internal fun JsonObject.getBooleanOrNull(key: String): Boolean? =
    get(key)?.asBooleanOrNull()

internal fun JsonObject.getBooleanOrThrow(
    key: String,
    lazyMessage: () -> String = { buildExpectedValueMessage("Boolean", key = key, jsonObject = this) }
): Boolean = getBooleanOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getDoubleOrDefault(key: String, default: Double): Double =
    getDoubleOrNull(key) ?: default

internal fun JsonObject.getDoubleOrNull(key: String): Double? =
    get(key)?.asDoubleOrNull()

internal fun JsonObject.getFloatOrNull(key: String): Float? =
    get(key)?.asFloatOrNull()

internal fun JsonObject.getIntOrDefault(key: String, default: Int): Int =
    getIntOrNull(key) ?: default

internal fun JsonObject.getIntOrNull(key: String): Int? =
    get(key)?.asIntOrNull()

internal fun JsonObject.getJsonArrayOrDefault(key: String, default: JsonArray): JsonArray =
    getJsonArrayOrNull(key) ?: default

internal fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? =
    get(key)?.asJsonArrayOrNull()

internal fun JsonObject.getJsonElementOrNull(key: String): JsonElement? =
    get(key)?.asJsonElement()

internal fun JsonObject.getJsonObjectOrDefault(key: String, default: JsonObject): JsonObject =
    getJsonObjectOrNull(key) ?: default

internal fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? =
    get(key)?.asJsonObjectOrNull()
