package app.http

import app.chat.log.Logger
import app.command.ApiRequest
import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.exception.SendbirdNetworkException
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.stats.StatCollectorManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

/**
 * Runs one chat REST request on the given client: GET for a query, PUT and POST with a body,
 * DELETE with an optional body; the path is taken relative to [baseUrl]. The session key goes in
 * the "Session-Key" header. A reply that is not a JSON object, or that says "error": true (or a
 * failed HTTP status), becomes a SendbirdException with the reply's message and code.
 */
class RequestExecutor(
    private val request: ApiRequest,
    private val context: ConnectionManager,
    private val client: OkHttpClient,
    private val baseUrl: String,
    private val headers: Map<String, String>,
    private val isSessionKeyRequired: Boolean,
    private val sessionKey: String?,
    @Suppress("unused") private val statsCollectorManager: StatCollectorManager,
) {
    @Throws(SendbirdException::class)
    fun executeQuery(url: String): JsonObject = execute(newRequest(url).get().build())

    @Throws(SendbirdException::class)
    fun executeWithBody(path: String, body: RequestBody): JsonObject = execute(newRequest(path).put(body).build())

    @Throws(SendbirdException::class)
    fun executePlain(path: String, body: RequestBody): JsonObject = execute(newRequest(path).post(body).build())

    @Throws(SendbirdException::class)
    fun executeFull(url: String, body: RequestBody?): JsonObject = execute(newRequest(url).delete(body).build())

    private fun newRequest(path: String): Request.Builder {
        if (isSessionKeyRequired && sessionKey.isNullOrEmpty()) {
            throw SendbirdConnectionRequiredException("No session key for ${request.path}.")
        }
        val builder = Request.Builder()
            .url(baseUrl.trimEnd('/') + path)
            .header("Accept", "application/json")
            .header("User-Agent", context.buildUserAgent())
            .header("Request-Sent-Timestamp", System.currentTimeMillis().toString())
        sessionKey?.takeIf { it.isNotEmpty() }?.let { builder.header("Session-Key", it) }
        headers.forEach { (key, value) -> builder.header(key, value) }
        return builder
    }

    private fun execute(httpRequest: Request): JsonObject {
        Logger.devFormatted(PredefinedTag.API, "${httpRequest.method} ${httpRequest.url}")
        try {
            client.newCall(httpRequest).execute().use { response ->
                val text = response.body?.string().orEmpty()
                val json = try {
                    JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject
                } catch (e: Exception) {
                    null
                }
                val isError = json?.get("error")?.takeIf { it.isJsonPrimitive }?.asBoolean == true
                if (isError || !response.isSuccessful) {
                    val message = json?.get("message")?.takeUnless { it.isJsonNull }?.asString ?: response.message
                    val code = json?.get("code")?.takeUnless { it.isJsonNull }?.asInt ?: response.code
                    throw SendbirdException(message, code)
                }
                return json ?: throw SendbirdMalformedDataException("Not a JSON object: ${httpRequest.url}")
            }
        } catch (e: IOException) {
            throw SendbirdNetworkException(e.message, e)
        }
    }
}
