/*
 * Accepts a Long when it lies within optional inclusive bounds; the companion builds the filter
 * from JSON, requiring a "key" string and reading "min" and "max" as optional.
 */
package app.message

import app.json.getLongOrNull
import app.json.getStringOrNull
import com.google.gson.JsonObject

internal class LongRangeFilter(
    private val key: String,
    private val min: Long?,
    private val max: Long?
) : MessageValidator<Long> {

    /**
     * A null bound is skipped, so min=5, max=null accepts 5 and 1000 but rejects 4.
     */
    override fun validate(value: Long): Boolean {
        if (min != null && value < min) return false
        if (max != null && value > max) return false
        return true
    }

    companion object LongRangeFilterParser {

        fun fromJson(jsonObject: JsonObject): LongRangeFilter? {
            val key = jsonObject.getStringOrNull("key") ?: return null
            val min = jsonObject.getLongOrNull("min")
            val max = jsonObject.getLongOrNull("max")
            return LongRangeFilter(key, min, max)
        }
    }
}
