package app.session

import app.command.BodyRequest
import app.json.UrlCodec
import app.json.toRequestBody
import com.sendbird.android.internal.network.commands.api.API
import com.google.gson.JsonObject
import okhttp3.RequestBody

/**
 * Asks the server for a new session key of [userId], with the access token given by the app (none
 * when the app has no token provider). The answer carries session_key and services.
 */
internal class SessionKeyRequest(
    userId: String,
    private val accessToken: String?,
    private val expiringSession: Boolean,
) : BodyRequest {
    override val path: String = "${API.USERS.publicUrl()}/${UrlCodec.encode(userId)}/session_key"

    override val body: RequestBody
        get() = JsonObject().apply {
            addProperty("token", accessToken)
            addProperty("expiring_session", expiringSession)
        }.toRequestBody()

    override val isAuthRequired: Boolean = accessToken == null

    override val isRetryable: Boolean = false

    override val isCacheable: Boolean = false

    override val isLoggable: Boolean = false

    override val isQueued: Boolean = false
}
