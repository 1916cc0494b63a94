// Stand-in for the chat SDK's membership state (com.sendbird.android.user.MemberState), written from the
// chat layer's callers: the current user's state in a group channel, by its server value.
package com.sendbird.android.user

enum class MemberState(val value: String) {
    NONE("none"),
    INVITED("invited"),
    JOINED("joined");

    companion object {
        @JvmStatic
        fun from(value: String?): MemberState = values().firstOrNull { it.value == value } ?: NONE
    }
}
