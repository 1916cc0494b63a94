/*
 * Describes display text as a plain string, a resource ID with format arguments, or a quantity
 * resource with a count, with a factory function for each.
 */
package app.text

sealed interface UiText {
    data class Literal(
        val value: String
    ) : UiText

    data class Resource(
        val value: Int,
        val args: Array<out Any?>
    ) : UiText {
        /**
         * Generated data-class equality compares arrays by reference, so equals and hashCode use
         * array contents instead; equal IDs with equal argument contents are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Resource) return false
            if (value != other.value) return false
            return args.contentEquals(other.args)
        }

        override fun hashCode(): Int = value * 31 + args.contentHashCode()
    }

    data class Quantity(
        val id: Int,
        val count: Int
    ) : UiText
}

fun literal(value: String): UiText.Literal = UiText.Literal(value)
/**
 * Called with no arguments, args is an empty array.
 */
fun resource(value: Int, vararg args: Any? = emptyArray()): UiText.Resource = UiText.Resource(value, args)
fun quantity(id: Int, count: Int): UiText.Quantity = UiText.Quantity(id, count)
