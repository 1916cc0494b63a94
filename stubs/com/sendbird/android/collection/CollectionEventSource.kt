// Stand-in for the chat SDK's collection event source (com.sendbird.android.collection.CollectionEventSource),
// written from the chat layer's callers: what made a channel or message collection change.
package com.sendbird.android.collection

enum class CollectionEventSource {
    CHANNEL_CHANGELOG,
    MESSAGE_CHANGELOG,
    MESSAGE_FILL,
    EVENT_CHANNEL_CHANGED,
    EVENT_CHANNEL_DELETED,
    EVENT_MESSAGE_RECEIVED,
    EVENT_MESSAGE_SENT,
    EVENT_MESSAGE_UPDATED,
    EVENT_MESSAGE_DELETED,
    LOCAL_MESSAGE_PENDING_CREATED,
    LOCAL_MESSAGE_FAILED,
    LOCAL_MESSAGE_CANCELED,
    LOCAL_MESSAGE_RESEND_STARTED
}
