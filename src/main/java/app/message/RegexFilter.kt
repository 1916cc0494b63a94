/*
 * Checks that a String matches a pattern; the companion builds the filter only when both "key" and
 * "regex" strings are present in the JSON.
 */
package app.message

import app.json.getStringOrNull
import com.google.gson.JsonObject
import java.util.regex.PatternSyntaxException

internal class RegexFilter(
    private val key: String,
    private val regex: String?
) : MessageValidator<String> {

    /**
     * matches requires the whole value to match, so "ab" fails the pattern "a"; a null or invalid
     * pattern accepts every value.
     */
    override fun validate(value: String): Boolean {
        if (regex == null) return true
        return try {
            value.matches(regex.toRegex())
        } catch (e: PatternSyntaxException) {
            true
        }
    }

    companion object RegexFilterParser {

        fun fromJson(jsonObject: JsonObject): RegexFilter? {
            val key = jsonObject.getStringOrNull("key") ?: return null
            val regex = jsonObject.getStringOrNull("regex") ?: return null
            return RegexFilter(key, regex)
        }
    }
}
