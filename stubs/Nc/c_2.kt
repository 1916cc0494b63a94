// Stand-in for the chat SDK's request queue type (obfuscated Nc.c_2), held by the connection manager:
// sends a REST request and hands its outcome to the callback, or gives it as a future; tells whether a
// request id still waits for its answer.
package Nc

import app.command.ApiRequest
import app.json.ApiResponse
import com.google.gson.JsonObject
import java.util.concurrent.Future

interface c_2 {
    fun send(request: ApiRequest, callback: (ApiResponse<JsonObject>) -> Unit)

    fun send(request: ApiRequest, requestId: String? = null): Future<ApiResponse<JsonObject>>

    /** Whether a request with this id was sent and waits for its answer. */
    fun isPending(requestId: String): Boolean
}
