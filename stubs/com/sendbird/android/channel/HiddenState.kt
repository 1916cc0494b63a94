// Stand-in for the chat SDK's hidden state of a group channel (com.sendbird.android.channel.HiddenState),
// written from the chat layer's callers: whether the current user hid the channel, and whether a new
// message shows it again; read from the server's "hidden_state".
package com.sendbird.android.channel

enum class HiddenState(val value: String) {
    UNHIDDEN("unhidden"),
    HIDDEN_ALLOW_AUTO_UNHIDE("hidden_allow_auto_unhide"),
    HIDDEN_PREVENT_AUTO_UNHIDE("hidden_prevent_auto_unhide");

    companion object {
        fun from(value: String?): HiddenState = values().firstOrNull { it.value == value } ?: UNHIDDEN
    }
}
