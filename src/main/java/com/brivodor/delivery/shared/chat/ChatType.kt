/*
 * Two chat kinds; the suppression silences warnings about unused values.
 */
package com.brivodor.delivery.shared.chat

@Suppress("unused")
enum class ChatType {
    FAVOR,
    SUPPORT
}
