// Stand-in for the chat SDK's public log tag enum (com.sendbird.android.internal.log.PredefinedTag),
// written from the callers: each tag names one part of the chat layer in log lines.
package com.sendbird.android.internal.log

enum class PredefinedTag(private val tagName: String) {
    DEFAULT("Chat"),
    DB("Chat-DB"),
    CHANNEL_SYNC("Chat-ChannelSync"),
    MESSAGE_SYNC("Chat-MessageSync"),
    PINGER("Chat-Pinger"),
    AUTO_RESENDER("Chat-AutoResender"),
    CONNECTION("Chat-Connection"),
    API("Chat-API");

    fun tag(): String = tagName
}
