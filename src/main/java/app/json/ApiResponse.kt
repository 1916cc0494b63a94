package app.json

import com.sendbird.android.exception.SendbirdException

/**
 * Outcome of a chat request or websocket command: the response value, or the error it failed with.
 */
sealed class ApiResponse<out T> {
    data class Success<out T>(val value: T) : ApiResponse<T>()

    /** fromFallback: the failure came from the API fallback of a websocket command. */
    data class Failure(val exception: SendbirdException, val fromFallback: Boolean = false) : ApiResponse<Nothing>()

    /** The error a failed outcome carries; null on success. */
    val error: SendbirdException?
        get() = (this as? Failure)?.exception
}
