package app.flags

import com.google.gson.Gson
import com.launchdarkly.sdk.LDValue

/**
 * A flag value as FeatureFlagManagerImpl caches it. Object flags keep the raw value (an LDValue)
 * and are parsed into the requested type on each read.
 */
sealed class FlagValue {
    data class BoolValue(val value: Boolean) : FlagValue()

    data class StringValue(val value: String) : FlagValue()

    data class DoubleValue(val value: Double) : FlagValue()

    data class ObjectValue<T>(val value: T) : FlagValue() {
        fun <R> getValue(gson: Gson, typeClass: Class<R>): R? {
            val json = if (value is LDValue) value.toJsonString() else gson.toJson(value)
            return gson.fromJson(json, typeClass)
        }
    }
}
