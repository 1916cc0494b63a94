/*
 * Describes a request to a channel's message-gap endpoint. It combines list filters with the
 * timestamp bounds and cached counts of the message ranges on either side of a gap. Single-valued
 * settings go into params, and the repeatable sender id and custom type filters go into
 * multiParams. Both maps are rebuilt on every read, while the path is fixed once at construction.
 */
package app.request.chat

import app.command.MapApiRequest
import app.groupchannel.GapCheckParams
import app.groupchannel.MessageListParams
import app.json.putIf
import app.json.UrlCodec
import app.json.putPayloadFilter
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.user.User

public class MessageGapRequest(
    private val messageListParams: MessageListParams,
    private val hugeGapParams: GapCheckParams,
    private val checkingContinuousMessages: Boolean,
    private val currentUser: User?
) : MapApiRequest {

    /**
     * The channel URL is encoded before it is substituted into the endpoint template, and the
     * result is computed once when the object is built.
     */
    override val path: String =
        API.GROUPCHANNELS_CHANNELURL_MESSAGES_GAP.publicUrl()
            .format(UrlCodec.encode(hugeGapParams.channelUrl))

    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            putPayloadFilter(this, messageListParams.messagePayloadFilter)
            put("include_poll_details", "true")
            put("message_type", messageListParams.messageTypeFilter.value)
            put("reverse", messageListParams.reverse.toString())
            // The subchannel flag is sent only when the gap params mark the channel as open; for
            // every other type the key is left out.
            if (hugeGapParams.channelType == ChannelType.OPEN) {
                put(
                    "show_subchannel_messages_only",
                    messageListParams.showSubchannelMessagesOnly.toString()
                )
            }
            // "*" stands for every custom type when none is filtered for
            putIf(this, "custom_types", "*") {
                // "*" goes in only when customTypes is null or empty, and multiParams adds the
                // list only when it is non-empty, so just one of the two maps ever fills
                // custom_types.
                messageListParams.customTypes.isNullOrEmpty()
            }
            put("include_reply_type", messageListParams.replyType.value)
            // Each side sends its start, end and cached count as strings; for example prevStartTs
            // 100, prevEndTs 200 and prevCount 5 become "100", "200" and "5".
            put("prev_start_ts", hugeGapParams.prevStartTs.toString())
            put("prev_end_ts", hugeGapParams.prevEndTs.toString())
            put("prev_cache_count", hugeGapParams.prevCount.toString())
            put("next_start_ts", hugeGapParams.nextStartTs.toString())
            put("next_end_ts", hugeGapParams.nextEndTs.toString())
            put("next_cache_count", hugeGapParams.nextCount.toString())
            // The flag is added only when true, so a false value is never sent at all.
            putIf(
                this,
                "checking_continuous_messages",
                checkingContinuousMessages.toString()
            ) {
                checkingContinuousMessages
            }
        }

    override val multiParams: Map<String, Collection<String>>
        get() = mutableMapOf<String, Collection<String>>().apply {
            // A null or empty sender list adds no key.
            messageListParams.senderUserIds?.let {
                putIf(this, "sender_user_id", it) {
                    it.isNotEmpty()
                }
            }
            messageListParams.customTypes?.let {
                putIf(this, "custom_types", it) {
                    it.isNotEmpty()
                }
            }
        }

    /**
     * Passes through the constructor's user, which may be null.
     */
    override val user: User? get() = currentUser
}
