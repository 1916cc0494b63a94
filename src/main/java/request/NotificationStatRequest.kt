package request

import app.command.PlainBodyRequest
import app.json.toRequestBody
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.api.API
import okhttp3.RequestBody

/**
 * Uploads a batch of notification statistics of the app.
 */
class NotificationStatRequest(
    private val appId: String,
    private val stats: List<JsonObject>
) : PlainBodyRequest {
    override val path: String = API.SDK_NOTIFICATION_STATISTICS.url(true)

    override val isRetryable: Boolean
        get() = false

    /** The statistics are the app's, sent under the session's key; no current user is named. */
    override val isQueued: Boolean
        get() = false

    override val body: RequestBody
        get() = JsonObject().apply {
            addProperty("app_id", appId)
            add("log_entries", JsonArray().also { array -> stats.forEach { array.add(it) } })
        }.toRequestBody()
}
