// Stand-in for the chat SDK's hidden-channel filter of channel lists (com.sendbird.android.channel.query.HiddenChannelFilter), written from the chat layer's callers:
// each entry is sent to and read from the server as its value.
package com.sendbird.android.channel.query

enum class HiddenChannelFilter(val value: String) {
    UNHIDDEN("unhidden_only"),
    HIDDEN("hidden_only"),
    HIDDEN_ALLOW_AUTO_UNHIDE("hidden_allow_auto_unhide"),
    HIDDEN_PREVENT_AUTO_UNHIDE("hidden_prevent_auto_unhide"),
    ALL("all");

    companion object {
        @JvmStatic
        fun a(value: String?): HiddenChannelFilter = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNHIDDEN
    }
}
