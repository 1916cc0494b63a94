// Stand-in for the chat SDK's message sending status (com.sendbird.android.message.SendingStatus): where a
// message stands between the local send and the server's ack, with the value kept in the cache.
package com.sendbird.android.message

enum class SendingStatus(val value: String) {
    NONE("none"),
    PENDING("pending"),
    FAILED("failed"),
    SUCCEEDED("succeeded"),
    CANCELED("canceled");

    /** A message in this status came from the server, not from a local send. */
    val isFromServer: Boolean
        get() = this == NONE || this == SUCCEEDED

    companion object {
        @JvmStatic
        fun from(value: String?): SendingStatus = values().firstOrNull { it.value == value } ?: NONE
    }
}
