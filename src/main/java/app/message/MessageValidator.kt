/*
 * Validates a single value of type T, with concrete validators built from a JSON object. create
 * picks the validator from the object's "key" string and leaves the remaining fields to that
 * validator's parser.
 */
package app.message

import app.json.getStringOrNull
import com.google.gson.JsonObject
import com.sendbird.android.internal.message.ValidatorKey

sealed interface MessageValidator<T> {
    fun validate(value: T): Boolean

    companion object {
        fun create(obj: JsonObject): MessageValidator<*>? {
            // The when has no else branch, so it compiles only while every ValidatorKey value has
            // a case here.
            return when (ValidatorKey.a(obj.getStringOrNull("key"))) {
                ValidatorKey.NUMBER -> LongRangeFilter.fromJson(obj)
                ValidatorKey.ENUM -> EnumValidator.parse(obj)
                ValidatorKey.TEXT -> LengthValidator.parse(obj)
                ValidatorKey.REGEX -> RegexFilter.fromJson(obj)
                ValidatorKey.DECIMAL_PLACE -> DecimalPlacesValidator.parse(obj)
                ValidatorKey.UNKNOWN -> KeyOnlyValidator.parse(obj)
            }
        }
    }
}
