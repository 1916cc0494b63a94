/*
 * Holds exactly one of two values: a Left carrying an A or a Right carrying a B. Equality and
 * hashing depend only on the side and the carried value. Callers either branch with `is` checks or
 * read one side through getLeft/getRight.
 */
package app.json

sealed class Either<out A, out B> {

    class Right<out B>(val value: B) : Either<Nothing, B>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A Left never equals a Right, even when both carry the same value, because this type
            // check fails first.
            if (other !is Right<*>) return false
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Either.Right(value: $value)"
        }
    }

    class Left<out A>(val value: A) : Either<A, Nothing>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Left<*>) return false
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Either.Left(value: $value)"
        }
    }

    /**
     * Returns null both for a Right and for a Left whose value is null, so a null result alone
     * does not tell the two sides apart.
     */
    fun getLeft(): A? {
        return (this as? Left)?.value
    }

    fun getRight(): B? {
        return (this as? Right)?.value
    }
}
