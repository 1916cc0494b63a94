// Stand-in for the chat SDK's how channel list filters combine (com.sendbird.android.channel.query.QueryType), written from the chat layer's callers:
// each entry is sent to and read from the server as its value.
package com.sendbird.android.channel.query

enum class QueryType(val value: String) {
    AND("AND"),
    OR("OR");

    companion object {
        @JvmStatic
        fun a(value: String?): QueryType = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: AND
    }
}
