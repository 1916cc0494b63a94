// Stand-in for the chat SDK's message type filter (com.sendbird.android.channel.MessageTypeFilter): the
// message kind stored in the cache's message_type column and sent as a list filter.
package com.sendbird.android.channel

enum class MessageTypeFilter(val value: String) {
    ALL(""),
    USER("MESG"),
    FILE("FILE"),
    ADMIN("ADMM");
}
