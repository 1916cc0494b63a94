/*
 * Wraps Gson's JsonElement conversions so that a value of the wrong shape becomes null instead of
 * an exception, and logs each mismatch through Logger.dev together with the element. The key-based
 * JsonObject getters are built on these OrNull helpers. Two serializing helpers turn an element
 * into JSON text through the shared GsonHolder.gson instance, and one of them wraps that text as
 * an OkHttp request body.
 */
package app.json

import app.broadcast.GsonHolder
import app.chat.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Any exception from Gson's accessor is caught, for example on a JsonNull or on an object where a
 * primitive is expected, so callers only ever see a value or null.
 */
internal fun JsonElement.asBooleanOrNull(): Boolean? = try {
    asBoolean
} catch (e: Exception) {
    Logger.dev("Expected [${Boolean::class}] value in $this.")
    null
}

internal fun JsonElement.asDoubleOrNull(): Double? = try {
    asDouble
} catch (e: Exception) {
    Logger.dev("Expected [${Double::class}] value in $this.")
    null
}

internal fun JsonElement.asFloatOrNull(): Float? = try {
    asFloat
} catch (e: Exception) {
    Logger.dev("Expected [${Float::class}] value in $this.")
    null
}

internal fun JsonElement.asIntOrNull(): Int? = try {
    asInt
} catch (e: Exception) {
    Logger.dev("Expected [${Int::class}] value in $this.")
    null
}

internal fun JsonElement.toJsonString(): String {
    Logger.dev("toJson: $this")
    return GsonHolder.gson.toJson(this)
}

internal fun JsonElement.asJsonArrayOrNull(): JsonArray? = try {
    asJsonArray
} catch (e: Exception) {
    Logger.dev("Expected [${JsonArray::class}] value in $this.")
    null
}

internal fun JsonElement.asJsonElement(): JsonElement = this

internal fun JsonElement.asJsonObjectOrNull(): JsonObject? = try {
    asJsonObject
} catch (e: Exception) {
    Logger.dev("Expected [${JsonObject::class}] value in $this.")
    null
}

internal fun JsonElement.asJsonObjectOrDefault(default: JsonObject): JsonObject =
    asJsonObjectOrNull() ?: default

internal fun JsonElement.asLongOrNull(): Long? = try {
    asLong
} catch (e: Exception) {
    Logger.dev("Expected [${Long::class}] value in $this.")
    null
}

/**
 * Serializes with the same shared Gson as toJsonString and tags the body with the media type from
 * AssignmentTimeCalculator.jsonMediaType().
 */
internal fun JsonElement.toRequestBody(): RequestBody {
    Logger.dev("Request body: $this")
    val json: String = GsonHolder.gson.toJson(this)
    return json.toRequestBody(AssignmentTimeCalculator.jsonMediaType())
}

internal fun JsonElement.asStringOrNull(): String? = try {
    asString
} catch (e: Exception) {
    Logger.dev("Expected [${String::class}] value in $this.")
    null
}
