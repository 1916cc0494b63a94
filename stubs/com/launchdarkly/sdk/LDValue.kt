// Stand-in for the feature-flag SDK's JSON value (LaunchDarkly, not served by any registry here).
// Holds a Gson JSON element; `v(text)` parses JSON text, `ofNull()` is the JSON null.
package com.launchdarkly.sdk

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

class LDValue private constructor(private val element: JsonElement) {
    val type: LDValueType
        get() = when {
            element.isJsonNull -> LDValueType.NULL
            element.isJsonArray -> LDValueType.ARRAY
            element.isJsonObject -> LDValueType.OBJECT
            element.asJsonPrimitive.isBoolean -> LDValueType.BOOLEAN
            element.asJsonPrimitive.isNumber -> LDValueType.NUMBER
            else -> LDValueType.STRING
        }

    fun booleanValue(): Boolean = type == LDValueType.BOOLEAN && element.asBoolean

    /** The text of a string value; empty for any other type. */
    fun stringValue(): String = if (type == LDValueType.STRING) element.asString else ""

    fun doubleValue(): Double = if (type == LDValueType.NUMBER) element.asDouble else 0.0

    fun toJsonString(): String = element.toString()

    override fun toString(): String = toJsonString()

    override fun equals(other: Any?): Boolean = other is LDValue && other.element == element

    override fun hashCode(): Int = element.hashCode()

    companion object {
        @JvmStatic
        fun ofNull(): LDValue = LDValue(JsonNull.INSTANCE)

        @JvmStatic
        fun of(value: Boolean): LDValue = LDValue(JsonPrimitive(value))

        @JvmStatic
        fun of(value: Number): LDValue = LDValue(JsonPrimitive(value))

        @JvmStatic
        fun of(value: String?): LDValue = if (value == null) ofNull() else LDValue(JsonPrimitive(value))

        /** Parses JSON text; text that is not JSON becomes a string value. */
        @JvmStatic
        fun v(json: String?): LDValue {
            if (json == null) return ofNull()
            return try {
                LDValue(JsonParser.parseString(json))
            } catch (e: RuntimeException) {
                of(json)
            }
        }
    }
}
