/*
 * Message types, each with a string value used in the message filter.
 */
package com.brivodor.delivery.shared.chat.models

enum class ChatMessageType(
    val value: String,
) {
    NONE(""),
    CHAT(""),
}
