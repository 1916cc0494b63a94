package com.nortavo.neighborfavor.runner.extensions

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Get a value for the specified key from a [JsonObject], or the provided default value on error
 *
 * @param key the key to get the value of
 * @param defaultValue the default value to return
 */
fun JsonObject.getBoolean(key: String, defaultValue: Boolean? = null): Boolean? {
  // Missing keys, JSON null, arrays and objects fall back to defaultValue. A parsed false is kept
  // and is not replaced by the default.
  return getNonNullElement(key)?.let { element ->
    when {
      element.isJsonPrimitive -> {
        val primitive = element.asJsonPrimitive
        when {
          // Any number other than 1 reads as false, including 0 and 2.
          primitive.isNumber -> element.asInt == 1
          primitive.isBoolean -> element.asBoolean
          // Only the exact strings "true" and "1" are true, so "TRUE" or "yes" give false rather
          // than null.
          primitive.isString -> element.asString == "true" || element.asString == "1"
          else -> null
        }
      }
      else -> null
    }
  } ?: defaultValue
}

/**
 * Get a value for the specified key from a [JsonObject], or the provided default value on error
 *
 * @param key the key to get the value of
 * @param defaultValue the default value to return
 */
fun JsonObject.getJsonObject(key: String, defaultValue: JsonObject? = null): JsonObject? {
  // A missing key, JSON null or a non-object value gives defaultValue.
  return getNonNullElement(key)
    ?.let { element ->
      if (element.isJsonObject) {
        element.asJsonObject
      } else {
        null
      }
    }
    ?: defaultValue
}

/**
 * Get the value at the key in the jsonObject iff it is *not* null
 *
 * @param key the key to fetch
 * @return the value of the key if not null, null otherwise
 */
fun JsonObject.getNonNullElement(key: String): JsonElement? {
  // An absent key and an explicit JSON null are treated alike, and both give null.
  return get(key)
    ?.takeIf { it.isNotJsonNull() }
}

/**
 * Get a value for the specified key from a [JsonObject], or the provided default value on error
 *
 * @param key the key to get the value of
 * @param defaultValue the default value to return
 */
fun JsonObject.getString(key: String, defaultValue: String? = null): String? {
  return getNonNullElement(key)
    ?.let { value ->
      if (value.isJsonPrimitive) {
        try {
          value.asString
        } catch (ex: ClassCastException) {
          null
        } catch (ex: IllegalStateException) {
          null
        }
      } else {
        null
      }
    }
    ?: defaultValue
}

/**
 * Return true if the specified key has a json value that is not a json null
 *
 * @param key the key to check
 * @return true if a json value is present at the key, false otherwise
 */
fun JsonObject.hasValue(key: String): Boolean {
  return getNonNullElement(key) != null
}

/**
 * Get if the target json element is not a json null
 *
 * @return true for all json values that are not json null
 */
private fun JsonElement.isNotJsonNull() = !this.isJsonNull
