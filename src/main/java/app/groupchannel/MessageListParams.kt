package app.groupchannel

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
}
