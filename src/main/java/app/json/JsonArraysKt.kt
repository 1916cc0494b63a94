/*
 * Converts between Gson JsonArray and Kotlin collections: it parses strings into arrays, builds
 * arrays from mixed values, and copies elements of one kind into a list the caller supplies.
 */
package app.json

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Returns `true` if the array contains at least one element. */
internal fun JsonArray.isNonEmpty(): Boolean = !isEmpty

/** Parses this string into a [JsonArray]. Returns `null` when the string is not a valid JSON array. */
internal fun String.parseJsonArray(): JsonArray? = try {
    // Covers both malformed text and well-formed JSON of another kind, since asJsonArray throws
    // for anything that is not an array.
    JsonParser.parseString(this).asJsonArray
} catch (e: Exception) {
    null
}

internal fun Collection<Any?>.toJsonArray(): JsonArray {
    val array = JsonArray()
    forEach {
        // Elements of any other type, null included, are skipped without error, so the array can
        // be shorter than the collection.
        when (it) {
            is Char -> array.add(it)
            is String -> array.add(it)
            is Number -> array.add(it)
            is Boolean -> array.add(it)
            is JsonElement -> array.add(it)
        }
    }
    return array
}

/**
 * Elements that asJsonObjectOrNull rejects are skipped. Matches are appended to destination, which
 * is also the return value, so earlier contents stay in front.
 */
internal fun JsonArray.collectJsonObjects(destination: MutableList<JsonObject>): List<JsonObject> {
    forEach { element ->
        element.asJsonObjectOrNull()?.let { destination += it }
    }
    return destination
}

/**
 * Uses the same append-and-return pattern, keeping only elements that asLongOrNull accepts.
 */
internal fun JsonArray.collectJsonLongs(destination: MutableList<Long>): List<Long> {
    forEach { element ->
        element.asLongOrNull()?.let { destination += it }
    }
    return destination
}

internal fun JsonArray.collectJsonStrings(destination: MutableList<String>): List<String> {
    forEach { element ->
        element.asStringOrNull()?.let { destination += it }
    }
    return destination
}
