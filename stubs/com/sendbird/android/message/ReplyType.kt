// Stand-in for the chat SDK's reply filter (com.sendbird.android.message.ReplyType): which replies a
// message list includes, with the value sent to the server.
package com.sendbird.android.message

enum class ReplyType(val value: String) {
    NONE("none"),
    ALL("all"),
    ONLY_REPLY_TO_CHANNEL("only_reply_to_channel");
}
