/*
 * Builds the request that posts a text message to an open or group channel from a
 * UserMessageCreateParams, a request id and a sender. jsonBody is filled once during construction,
 * so every value is read from params at that moment. body then converts that same object on each
 * read. path likewise returns url, which is also computed once at construction.
 */
package app.request.chat

import com.google.gson.JsonObject
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.message.MentionType
import com.sendbird.android.message.PushNotificationDeliveryOption
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.User
import app.command.PlainBodyRequest
import app.json.UrlCodec
import app.json.putCollectionIfNotEmpty
import app.json.putIf
import app.json.putStringIfNotEmpty
import app.json.putValue
import app.json.toRequestBody
import okhttp3.RequestBody

class UserMessageRequest internal constructor(
    private val isOpenChannel: Boolean,
    private val channelUrl: String,
    private val requestId: String,
    val params: UserMessageCreateParams,
    override val user: User?
) : PlainBodyRequest {
    override val body: RequestBody
        get() = jsonBody.toRequestBody()
    override val path: String
        get() = url
    /**
     * Filled during construction; the message text is added directly, while the other values go
     * through putValue and the conditional helpers.
     */
    private val jsonBody: JsonObject = JsonObject().apply {
        addProperty("message_type", MessageTypeFilter.USER.value)
        putValue("user_id", user?.userId)
        putStringIfNotEmpty("req_id", requestId)
        // The condition is parentMessageId > 0, so 0 or a negative id fails it.
        putIf("parent_message_id", params.parentMessageId) { params.parentMessageId > 0L }
        addProperty("message", params.message)
        putValue("data", params.data)
        putValue("custom_type", params.customType)
        putValue("mention_type", params.mentionType.value)
        putValue("mentioned_message_template", params.mentionedMessageTemplate)
        // Only the USERS type writes mentioned_user_ids; the else branch adds nothing for other
        // types.
        when (params.mentionType) {
            MentionType.USERS -> {
                putCollectionIfNotEmpty("mentioned_user_ids", params.mentionedUserIds)
            }
            else -> {}
        }
        // Only the SUPPRESS option meets this identity check and yields push_option=suppress.
        putIf("push_option", "suppress") { params.pushNotificationDeliveryOption === PushNotificationDeliveryOption.SUPPRESS }
        // Each meta array is converted through its e() result, in list order; a null list passes
        // null to putValue.
        putValue("sorted_metaarray", params.metaArrays?.map { it.e() })
        putValue("target_langs", params.translationTargetLanguages)
        putValue("apple_critical_alert_options", params.appleCriticalAlertOptions)
        // reply_to_channel and pin_message below are only ever given the value true; a false flag
        // fails its condition.
        putIf("reply_to_channel", true) { params.replyToChannel }
        putValue("poll_id", params.pollId)
        putIf("pin_message", true) { params.isPinnedMessage }
    }
    /**
     * Picked once from isOpenChannel, with the channel URL encoded before it is formatted into the
     * endpoint template.
     */
    private val url: String = if (isOpenChannel) {
        String.format(
            API.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl(),
            UrlCodec.encode(channelUrl)
        )
    } else {
        String.format(
            API.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl(),
            UrlCodec.encode(channelUrl)
        )
    }
}
