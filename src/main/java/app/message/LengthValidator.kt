/*
 * Checks that a string's length lies within optional bounds, both read from JSON by the parser.
 */
package app.message

import app.json.getIntOrNull
import app.json.getStringOrNull
import com.google.gson.JsonObject

class LengthValidator(private val key: String, private val minLength: Int?, private val maxLength: Int?) : MessageValidator<String> {
    override fun validate(value: String): Boolean {
        // Both bounds are inclusive: with min 2 and max 5, "abc" (3) passes and "abcdef" (6) fails
        // on the next check.
        if (minLength != null && value.length < minLength) return false
        if (maxLength != null && value.length > maxLength) return false
        return true
    }

    companion object Parser {
        fun parse(obj: JsonObject): LengthValidator? {
            val key = obj.getStringOrNull("key") ?: return null
            // The parser needs both "min_length" and "max_length" and returns null if either
            // lookup yields null, though the validator itself accepts null bounds.
            val minLength = obj.getIntOrNull("min_length") ?: return null
            val maxLength = obj.getIntOrNull("max_length") ?: return null
            return LengthValidator(key, minLength, maxLength)
        }
    }
}
