package network

/**
 * State of a value loaded from the backend or a local store, as the screens observe it.
 */
sealed class ApiResponse<out T> {
    /** Nothing requested yet. */
    data object Idle : ApiResponse<Nothing>()

    data object Loading : ApiResponse<Nothing>()

    data class Success<out T>(val data: T) : ApiResponse<T>()

    /** The request failed with an exception. */
    data class Failure(val throwable: Throwable) : ApiResponse<Nothing>()

    /** The backend answered with an error message. */
    data class Error(val message: String?) : ApiResponse<Nothing>()

    /** The request succeeded but there is no value. */
    data object Empty : ApiResponse<Nothing>()

    fun dataOrNull(): T? = (this as? Success)?.data
}
