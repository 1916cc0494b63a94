// Stand-in for the chat SDK's message sync (com.sendbird.android.internal.caching.sync.MessageSync),
// written from the chat layer's callers: the direction a sync runs in from the synced range.
package com.sendbird.android.internal.caching.sync

class MessageSync {
    enum class Direction {
        PREV,
        NEXT
    }
}
