/*
 * Describes a message-list fetch for an open or group channel around a single anchor, either a
 * message id or a timestamp, with previous and next limits and filters read from the query object.
 * Scalar settings are placed in params and list filters in multiParams, and both maps are rebuilt
 * on every read. The OkHttp type chosen at construction decides whether authentication is
 * required, and refreshExpiredSession decides whether the request is logged.
 */
package app.request.chat

import app.command.MapApiRequest
import app.groupchannel.BaseMessageListQuery
import app.groupchannel.MessageListParams
import app.groupchannel.ThreadMessageListParams
import app.json.Either
import app.json.UrlCodec
import app.json.putIf
import app.json.putIfNotNull
import app.json.putPayloadFilter
import collections.copyToList
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.message.ReplyType

public class MessageListRequest(
    private val isOpenChannel: Boolean,
    channelUrl: String,
    private val parentMessageId: Long,
    private val idOrTimestamp: Either<Long, Long>,
    private val messageListParams: BaseMessageListQuery,
    private val refreshExpiredSession: Boolean = true,
    private val checkingContinuousMessages: Boolean = false,
    private val checkingHasNext: Boolean = false,
    okHttpType: OkHttpType = OkHttpType.DEFAULT
) : MapApiRequest {

    override val httpType: OkHttpType = okHttpType

    override val path: String = if (isOpenChannel) {
        API.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl().format(UrlCodec.encode(channelUrl))
    } else {
        API.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl().format(UrlCodec.encode(channelUrl))
    }

    override val isLoggable: Boolean = refreshExpiredSession

    override val isQueued: Boolean = false

    /**
     * Depends on httpType being initialized above it; BACK_SYNC requests report isAuthRequired as
     * false, and every other type reports true.
     */
    private val shouldRetryFlag = httpType != OkHttpType.BACK_SYNC

    override val isAuthRequired: Boolean get() = shouldRetryFlag

    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            put("is_sdk", "true")
            // A parent id of zero or below counts as no parent, and the key is omitted.
            if (parentMessageId > 0) put("parent_message_id", parentMessageId.toString())
            when (idOrTimestamp) {
                is Either.Left -> put("message_id", idOrTimestamp.value.toString())
                is Either.Right -> put("message_ts", idOrTimestamp.value.toString())
            }
            put("prev_limit", messageListParams.previousResultSize.toString())
            put("next_limit", messageListParams.nextResultSize.toString())
            put("reverse", messageListParams.reverse.toString())
            // include is true when inclusive is set or when both limits are positive; for example,
            // inclusive false with limits 20 and 0 gives "false", while limits 20 and 20 give
            // "true".
            put(
                "include",
                (
                    messageListParams.inclusive ||
                        (messageListParams.previousResultSize > 0 && messageListParams.nextResultSize > 0)
                    ).toString()
            )
            // no message_type is sent when every type is wanted
            putIfNotNull(
                this,
                "message_type",
                if (messageListParams.messageTypeFilter == MessageTypeFilter.ALL) {
                    null
                } else {
                    messageListParams.messageTypeFilter.value
                }
            )
            // A non-empty refinedCustomTypes list is sent through multiParams instead, so
            // custom_types has only one source.
            if (messageListParams.refinedCustomTypes.isNullOrEmpty()) put("custom_types", "*")
            putPayloadFilter(this, messageListParams.messagePayloadFilter)
            put("include_poll_details", "true")
            // Smart casts choose the reply type. MessageListParams sends its own replyType and,
            // for open channels only, the subchannel flag. ThreadMessageListParams always asks for
            // ALL, and any other query type sends no include_reply_type.
            if (messageListParams is MessageListParams) {
                put("include_reply_type", messageListParams.replyType.value)
                if (messageListParams.showSubchannelMessagesOnly && isOpenChannel) {
                    put("show_subchannel_messages_only", "true")
                }
            } else if (messageListParams is ThreadMessageListParams) {
                put("include_reply_type", ReplyType.ALL.value)
            }
            // Both checking flags are added only when true; false values never appear.
            putIf(
                this,
                "checking_continuous_messages",
                checkingContinuousMessages.toString()
            ) {
                checkingContinuousMessages
            }
            putIf(this, "checking_has_next", checkingHasNext.toString()) {
                checkingHasNext
            }
        }

    override val multiParams: Map<String, Collection<String>>
        get() = mutableMapOf<String, Collection<String>>().apply {
            val customTypes = messageListParams.refinedCustomTypes
            // Sender ids are copied into a list before the emptiness check, and null or empty
            // lists add no sender_ids key.
            val senderUserIds = messageListParams.senderUserIds?.copyToList()
            if (!customTypes.isNullOrEmpty()) put("custom_types", customTypes)
            if (!senderUserIds.isNullOrEmpty()) put("sender_ids", senderUserIds)
        }
}
