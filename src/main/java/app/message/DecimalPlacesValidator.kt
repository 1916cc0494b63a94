/*
 * Checks how many digits follow the decimal point in a Double's string form, and parses that limit
 * from JSON.
 */
package app.message

import app.json.getIntOrNull
import app.json.getStringOrNull
import com.google.gson.JsonObject

class DecimalPlacesValidator(private val key: String, private val maxDecimalPlace: Int?) : MessageValidator<Double> {
    override fun validate(value: Double): Boolean {
        // A null or negative limit turns the check off, so every value passes.
        if (maxDecimalPlace == null || maxDecimalPlace < 0) return true
        val strings = value.toString().split('.')
        // For 3.14 the split gives "3" and "14", so decimalLen is 2 and a limit of 1 fails.
        val decimalLen = strings.getOrNull(1)?.length ?: 0
        return decimalLen <= maxDecimalPlace
    }

    companion object Parser {
        fun parse(obj: JsonObject): DecimalPlacesValidator? {
            val key = obj.getStringOrNull("key") ?: return null
            val maxDecimalPlace = obj.getIntOrNull("max_decimal_place") ?: return null
            return DecimalPlacesValidator(key, maxDecimalPlace)
        }
    }
}
