package app.network

import app.command.MapApiRequest
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.API

/**
 * A light request run on the client of [httpType] right after connecting, so that client has its
 * connection open before the first real request. Its answer is not used.
 */
class OkHttpRequest<T>(override val httpType: OkHttpType) : MapApiRequest {
    override val path: String = API.USERS.publicUrl()

    override val params: Map<String, String> = mapOf("limit" to "1")

    override val isRetryable: Boolean = false

    override val isLoggable: Boolean = false

    override val isQueued: Boolean = false
}
