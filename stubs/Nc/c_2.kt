// Stand-in for the chat SDK's request queue type (obfuscated Nc.c_2), held by the connection manager:
// sends a REST request and hands its outcome to the callback, or gives it as a future.
package Nc

import app.command.ApiRequest
import app.json.ApiResponse
import com.google.gson.JsonObject
import java.util.concurrent.Future

interface c_2 {
    fun send(request: ApiRequest, callback: (ApiResponse<JsonObject>) -> Unit)

    fun send(request: ApiRequest, requestId: String? = null): Future<ApiResponse<JsonObject>>
}
