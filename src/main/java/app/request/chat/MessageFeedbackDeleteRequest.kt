/*
 * Describes a request for one feedback entry on a group-channel message. The encoded channel URL,
 * the message id and the feedback id fill the path template in that order.
 */
package app.request.chat

import app.command.BodyApiRequest
import app.json.UrlCodec
import app.json.toRequestBody
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.api.API
import okhttp3.RequestBody

public class MessageFeedbackDeleteRequest(
    channelUrl: String,
    messageId: Long,
    feedbackId: Long
) : BodyApiRequest {

    override val path: String =
        API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID.publicUrl().format(
            UrlCodec.encode(channelUrl),
            messageId,
            feedbackId
        )

    /**
     * A getter, so each read builds a new, empty JSON object as the body.
     */
    override val body: RequestBody get() = JsonObject().toRequestBody()

    override val isQueued: Boolean = false
}
