package app.groupchannel

import app.message2.BaseMessage
import com.sendbird.android.message.ReplyType

/**
 * What a message list of a channel loads: the base query plus which replies to include and, for open
 * channels, whether only the current subchannel's messages are wanted.
 */
class MessageListParams(
    previousResultSize: Int = 0,
    nextResultSize: Int = 0
) : BaseMessageListQuery(previousResultSize, nextResultSize) {
    var replyType: ReplyType = ReplyType.NONE

    var showSubchannelMessagesOnly: Boolean = false

    /** How long the listed messages are kept (ms; -1 when the channel keeps them for good). */
    var messageTtl: Long = -1L

    /** How many of [messages] these params accept at or after [ts]. */
    fun countWithinRange(messages: List<BaseMessage>, ts: Long): Int =
        messages.count { it.createdAt >= ts && accepts(it) }

    /** A copy of these params with the given result sizes; every other field is copied as is. */
    fun copy(
        previousResultSize: Int = this.previousResultSize,
        nextResultSize: Int = this.nextResultSize
    ): MessageListParams = MessageListParams(previousResultSize, nextResultSize).also {
        it.messageTypeFilter = messageTypeFilter
        it.customType = customType
        it.customTypes = customTypes
        it.senderUserIds = senderUserIds
        it.inclusive = inclusive
        it.reverse = reverse
        it.messagePayloadFilter = messagePayloadFilter.clone()
        it.replyType = replyType
        it.showSubchannelMessagesOnly = showSubchannelMessagesOnly
        it.messageTtl = messageTtl
    }
}
