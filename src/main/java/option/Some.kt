/*
 * Wraps a present value; equality and hash follow the wrapped value, so two Some(1) instances are
 * equal.
 */
package option

public class Some<out T>(private val value: T) : Option<T>() {

    public fun getValue(): T = value

    public companion object {
        private val unit: Option<Unit> = Some(Unit)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Some<*>) return false

        if (value != other.value) return false

        return true
    }

    /**
     * A wrapped null hashes to 0.
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Option.Some($value)"
}
