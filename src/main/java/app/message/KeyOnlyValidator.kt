/*
 * Accepts every value; parsing needs only a "key" string and returns null when that lookup yields
 * null.
 */
package app.message

import app.json.getStringOrNull
import com.google.gson.JsonObject

class KeyOnlyValidator(private val key: String) : MessageValidator<Any> {
    override fun validate(value: Any): Boolean {
        return true
    }

    companion object Parser {
        fun parse(obj: JsonObject): KeyOnlyValidator? {
            val key = obj.getStringOrNull("key") ?: return null
            return KeyOnlyValidator(key)
        }
    }
}
