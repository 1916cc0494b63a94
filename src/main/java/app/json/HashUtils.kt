/*
 * Combines several values into one Int hash. Each element's hash is folded into a running total
 * that starts at 17 and is multiplied by 31 per step; primitives are hashed from their values or
 * raw bits.
 */
package app.json

object HashUtils {

    /**
     * Returns a hash code for multiple [values]
     */
    @JvmStatic
    fun hashOf(vararg values: Any?): Int {
        var result = HASH_SEED
        values.forEach { value ->
            val elementHash = when (value) {
                null -> 0
                else -> hashObject(value)
            }
            // For hashOf(1, null) the steps are 17*31+1 = 528, then 528*31+0 = 16368. Larger
            // results wrap around in Int arithmetic.
            result = result * HASH_OFFSET + elementHash
        }
        return result
    }

    /**
     * Returns a hash code for a single value
     */
    private fun hashObject(value: Any): Int {
        return when (value) {
            is Boolean -> if (value) 1231 else 1237
            is Char -> value.code
            is Short -> value.toInt()
            is Byte -> value.toInt()
            is Int -> value
            is Float -> value.toRawBits()
            is Long -> hashLong(value)
            is Double -> hashDouble(value)
            else -> value.hashCode()
        }
    }

    /**
     * XORs the upper 32 bits into the lower ones before truncating, so both halves affect the
     * result.
     */
    private fun hashLong(l: Long): Int = (l xor (l ushr 32)).toInt()
    private fun hashDouble(value: Double): Int = hashLong(value.toRawBits())

    private const val HASH_SEED = 17
    private const val HASH_OFFSET = 31
}
