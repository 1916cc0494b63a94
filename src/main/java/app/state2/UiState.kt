/*
 * Models a screen state as one of four cases: Idle carries nothing, Loading and Error may carry
 * earlier data, and Success always carries data. value reads that data whatever the case is. map
 * transforms the data while keeping the case, and for Error it also keeps the cause. Equality and
 * hashing are written by hand and compare only data, plus the cause for Error.
 */
package app.state2

sealed interface UiState<out T> {
    val value: T?
        get() = when {
            // The == check goes through IdleState.equals, which is true for any IdleState.
            this == IdleState -> null
            this is LoadingState -> data
            this is SuccessState -> data
            this is ErrorState -> data
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * In Loading and Error, null data stays null and map is not called. Example:
     * SuccessState(2).map { it * 3 } gives SuccessState(6), and LoadingState(null).map { it * 3 }
     * gives LoadingState(null).
     */
    fun <O> map(map: (T) -> O): UiState<O> = when (this) {
        is LoadingState -> LoadingState(data?.let(map))
        is SuccessState -> SuccessState(data.let(map))
        is ErrorState -> ErrorState(data?.let(map), cause)
        IdleState -> IdleState
        else -> throw NoWhenBranchMatchedException()
    }

    class SuccessState<T>(val data: T) : UiState<T> {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuccessState<*>) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            // When data is null, Kotlin's nullable hashCode returns 0.
            return data.hashCode()
        }

        override fun toString(): String {
            return "Success(data=$data)"
        }
    }

    class ErrorState<T>(val data: T?, val cause: Throwable) : UiState<T> {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorState<*>) return false

            if (data != other.data) return false
            // Two errors are equal only when both their data and their causes are equal under
            // equals.
            if (cause != other.cause) return false

            return true
        }

        override fun hashCode(): Int {
            // Example: when data is null the result is 31 * 0 + cause.hashCode(), which is just
            // the cause's hash.
            var result = data.hashCode()
            result = 31 * result + cause.hashCode()
            return result
        }

        override fun toString(): String {
            return "Error(data=$data, cause=$cause)"
        }
    }

    class LoadingState<T>(val data: T?) : UiState<T> {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadingState<*>) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun toString(): String {
            return "Loading(data=$data)"
        }
    }

    object IdleState : UiState<Nothing> {
        override fun equals(other: Any?): Boolean {
            return other is IdleState
        }

        override fun hashCode(): Int {
            // A fixed constant, which matches equals because all IdleState values are equal.
            return -1976539908
        }

        override fun toString(): String {
            return "Idle"
        }
    }
}
