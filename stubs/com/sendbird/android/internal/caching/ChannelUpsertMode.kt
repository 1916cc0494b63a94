// Stand-in for the chat SDK's channel cache write mode (com.sendbird.android.internal.caching.ChannelUpsertMode),
// written from the chat layer's callers: whether a channel is put in the memory cache, the database, or both.
package com.sendbird.android.internal.caching

enum class ChannelUpsertMode {
    MEMORY,
    DB,
    MEMORY_AND_DB
}
