package app.connection

import app.command.ApiRequest
import com.google.gson.JsonObject

/**
 * send blocks its calling thread, so callers must run it off any thread that has to stay
 * responsive.
 */
interface ApiClient {
    /**
     * Sends a given request and returns the result.
     *
     * Blocking the current thread.
     *
     * @param[request] Follows the pre-defined format. (URL, headers, payload, ...)
     * @param[sessionKey] Session key for the request, or null if there is none.
     *
     * @return Returns the response in [JsonObject] format.
     *
     * @throws SendbirdConnectionRequiredException Occurs when the current user is not set.
     */
    fun send(request: ApiRequest, sessionKey: String?): JsonObject

    /**
     * Cancels all active API calls.
     */
    fun cancelAll()

    /**
     * Evicts all pooled connections used in ApiClient.
     */
    fun evictConnections()

    /**
     * Base url of API server.
     */
    var baseUrl: String
}
