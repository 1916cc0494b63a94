/*
 * Describes a request on a message's reactions collection in an open or group channel. The path
 * combines the encoded channel URL and the message id, and the body names the current user and the
 * reaction key. The body is built as a PlainBodyRequest.
 */
package app.request.chat

import app.command.PlainBodyRequest
import app.json.UrlCodec
import app.json.putValue
import app.json.toRequestBody
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.user.User
import okhttp3.RequestBody

public class MessageReactionAddRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    messageId: Long,
    private val key: String?,
    private val currentUser: User?
) : PlainBodyRequest {

    override val path: String = if (isOpenChannel) {
        API.OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_REACTIONS.publicUrl().format(
            UrlCodec.encode(channelUrl),
            messageId
        )
    } else {
        API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_REACTIONS.publicUrl().format(
            UrlCodec.encode(channelUrl),
            messageId
        )
    }

    /**
     * user_id comes from the user property, which returns currentUser. When that is null, Gson's
     * addProperty stores a JSON null.
     */
    override val body: RequestBody
        get() = JsonObject().apply {
            addProperty("user_id", user?.userId)
            putValue("reaction", key)
        }
            .toRequestBody()

    override val user: User?
        get() = currentUser
}
