/*
 * Accepts a string only if it is in a listed set of values, unless other values are allowed or the
 * set is null or empty; parse builds that set from JSON.
 */
package app.message

import app.json.getBooleanOrNull
import app.json.getJsonObjectList
import app.json.getStringOrNull
import com.google.gson.JsonObject

class EnumValidator(private val key: String, private val enums: List<String>?, private val allowOther: Boolean?) : MessageValidator<String> {
    override fun validate(value: String): Boolean {
        if (allowOther != true && !enums.isNullOrEmpty()) {
            if (!enums.contains(value)) return false
        }
        return true
    }

    companion object Parser {
        fun parse(obj: JsonObject): EnumValidator? {
            val key = obj.getStringOrNull("key") ?: return null
            val members = obj.getJsonObjectList("enum") ?: return null
            // Each entry's "value" string is collected, and entries where that lookup yields null
            // are dropped; the parser returns null if the "key", "enum" or "allow_other" lookup
            // yields null.
            val enums = members.mapNotNull { objItem ->
                objItem.getStringOrNull("value")
            }
            val allowOther = obj.getBooleanOrNull("allow_other") ?: return null
            return EnumValidator(key, enums, allowOther)

        }
    }
}
