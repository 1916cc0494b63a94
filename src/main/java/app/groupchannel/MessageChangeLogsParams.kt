package app.groupchannel

import app.payload.MessagePayloadFilter
import com.sendbird.android.message.ReplyType

/**
 * What a message change-log request asks for: which optional parts of each message, and which
 * replies.
 */
class MessageChangeLogsParams(
    var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter(),
    var replyType: ReplyType = ReplyType.NONE,
) {
    override fun toString(): String =
        "MessageChangeLogsParams(messagePayloadFilter=$messagePayloadFilter, replyType=$replyType)"

    companion object {
        /** The change-log params of a message list: its payload filter (a copy) and reply type. */
        fun from(params: MessageListParams): MessageChangeLogsParams =
            MessageChangeLogsParams(params.messagePayloadFilter.clone(), params.replyType)
    }
}
