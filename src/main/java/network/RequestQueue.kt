package network

import app.command.ApiRequest
import app.command2.ReceiveSbCommand
import app.command2.SendbirdCommand
import app.connection.ResultCallback
import app.json.ApiResponse
import com.google.gson.JsonObject
import java.util.concurrent.Future

/**
 * Sends the chat layer's REST requests and websocket commands in order, keeping track of the request
 * ids still in flight.
 */
interface RequestQueue {
    fun containsRequestId(requestId: String): Boolean

    fun requestAsync(request: ApiRequest, requestId: String?, responseHandler: ResultCallback<JsonObject>?)

    fun submitApiRequest(request: ApiRequest, requestId: String? = null): Future<ApiResponse<JsonObject>>

    fun setReconnectHandler(reconnect: () -> Unit)

    fun sendApiRequestSync(request: ApiRequest): ApiResponse<JsonObject>

    fun sendWsCommand(lazy: Boolean, command: SendbirdCommand, responseHandler: ResultCallback<ReceiveSbCommand>?)
}
