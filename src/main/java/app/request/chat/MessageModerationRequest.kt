/*
 * Describes a request for a single open-channel or group-channel message. The path is chosen the
 * same way as in ChannelRequest, with the message id appended, and the body carries a moderation
 * token.
 */
package app.request.chat

import app.command.BodyApiRequest
import app.json.UrlCodec
import app.json.putValue
import app.json.toRequestBody
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.api.API
import okhttp3.RequestBody

public class MessageModerationRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    messageId: Long,
    private val moderationMessageToken: String?
) : BodyApiRequest {

    override val path: String = if (isOpenChannel) {
        API.OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID.publicUrl().format(
            UrlCodec.encode(channelUrl),
            messageId
        )
    } else {
        API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID.publicUrl().format(
            UrlCodec.encode(channelUrl),
            messageId
        )
    }

    /**
     * moderationMessageToken may be null and is passed to putValue as is. A getter, so the JSON is
     * rebuilt on each read.
     */
    override val body: RequestBody
        get() = JsonObject().apply {
            putValue("mesg_token", moderationMessageToken)
        }
            .toRequestBody()

    override val isQueued: Boolean = false
}
