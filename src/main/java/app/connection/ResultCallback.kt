package app.connection

import app.json.ApiResponse

/**
 * A result callback for a request
 *
 * @param T successful data type
 */
fun interface ResultCallback<T> {
    /**
     * Called when responds to a request
     *
     * @param result the response of the request
     */
    fun onResult(result: ApiResponse<out T>)
}
