package apiresult

/**
 * The outcome of one backend call: its data, or the error that ended it.
 */
sealed class ApiResult<out T> {
    data class ApiResultSuccess<out T>(val data: T) : ApiResult<T>()
    data class ApiResultError(val error: Throwable) : ApiResult<Nothing>()
}
