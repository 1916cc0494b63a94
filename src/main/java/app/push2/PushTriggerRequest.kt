/*
 * Builds a BodyRequest that sets the push trigger option for one channel. The path fills a URL
 * template with the URL-encoded h() value of the user and the URL-encoded channel URL. The body is
 * a JSON object holding the option's value. All other properties defer to the BodyRequest
 * defaults.
 */
package app.push2

import app.command.BodyRequest
import app.json.UrlCodec
import app.json.toRequestBody
import com.google.gson.JsonObject
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.user.User
import okhttp3.RequestBody

class PushTriggerRequest(
    channelUrl: String,
    private val pushTriggerOption: GroupChannel.PushTriggerOption,
    currentUser: User?,
) : BodyRequest {

    override val user: User? = currentUser
    /**
     * Computed once at construction, so the path keeps the user given then; a null user hands null
     * to UrlCodec.encode.
     */
    private val requestUrl: String = API.USERS_USERID_PUSHPREFERENCE_CHANNELURL.publicUrl().format(
        UrlCodec.encode(user?.h()),
        UrlCodec.encode(channelUrl)
    )

    override val path: String get() = requestUrl

    override val body: RequestBody
        get() = JsonObject().apply {
            addProperty(
                "push_trigger_option",
                pushTriggerOption.value
            )
        }.toRequestBody()

    override val headers: Map<String, String> get() = super.headers

    override val httpType: OkHttpType get() = super.httpType

    override val isAuthRequired: Boolean get() = super.isAuthRequired

    override val isRetryable: Boolean get() = super.isRetryable

    override val isCacheable: Boolean get() = super.isCacheable

    override val isLoggable: Boolean get() = super.isLoggable

    override val isQueued: Boolean get() = super.isQueued
}
