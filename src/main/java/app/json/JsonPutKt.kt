package app.json

import com.google.gson.JsonObject

/**
 * Puts a value into a JSON object the way [JsonObject.putValue] does, for callers that pass the
 * object first.
 */
fun putValue(obj: JsonObject, key: String, value: Any?) = obj.putValue(key, value)
