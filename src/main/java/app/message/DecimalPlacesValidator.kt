package app.message

import app.json.getIntOrNull
import app.json.getStringOrNull
import com.google.gson.JsonObject
import java.math.BigDecimal

class DecimalPlacesValidator(private val key: String, private val maxDecimalPlace: Int?) : MessageValidator<Double> {
    override fun validate(value: Double): Boolean {
        // A missing or negative limit turns the check off.
        if (maxDecimalPlace == null || maxDecimalPlace < 0) return true
        // Counts the significant digits after the point in the shortest decimal form of the value,
        // so 1.25 has 2 places and passes a limit of 2 but not 1.
        val decimalLen = if (value.isFinite()) maxOf(BigDecimal(value.toString()).stripTrailingZeros().scale(), 0) else 0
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
