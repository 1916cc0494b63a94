/*
 * Describes a request on the same reactions path as MessageReactionAddRequest, but as a
 * BodyApiRequest. Its body adds the message id and a timestamp, so the server receives the time of
 * the change along with the reaction.
 */
package app.request.chat

import app.command.BodyApiRequest
import app.json.UrlCodec
import app.json.putValue
import app.json.toRequestBody
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.user.User
import okhttp3.RequestBody

public class ReactionUpdateRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val messageId: Long,
    private val key: String?,
    private val currentUser: User?
) : BodyApiRequest {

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
     * updated_at is taken from System.currentTimeMillis when the body getter runs, not at
     * construction, so every read gets a new time. For example, reads 5 ms apart differ by 5.
     */
    override val body: RequestBody
        get() = JsonObject().apply {
            addProperty("user_id", user?.userId)
            addProperty("msg_id", messageId)
            putValue("reaction", key)
            addProperty("updated_at", System.currentTimeMillis())
        }
            .toRequestBody()

    override val user: User?
        get() = currentUser
}
