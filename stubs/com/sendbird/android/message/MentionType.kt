// Stand-in for the chat SDK's mention kind (com.sendbird.android.message.MentionType): whom a message
// mentions, with the value sent as "mention_type"; `a` reads it back.
package com.sendbird.android.message

enum class MentionType(val value: String) {
    USERS("users"),
    CHANNEL("channel");

    companion object {
        @JvmStatic
        fun a(value: String?): MentionType = values().firstOrNull { it.value == value } ?: USERS
    }
}
