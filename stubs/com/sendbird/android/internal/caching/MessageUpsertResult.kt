// Stand-in for the chat SDK's cache upsert result (com.sendbird.android.internal.caching.MessageUpsertResult),
// written from the chat layer's callers: the message that was in the cache, the one put in its place and
// how the sending status moved between them.
package com.sendbird.android.internal.caching

import app.message2.BaseMessage

class MessageUpsertResult(
    val oldMessage: BaseMessage?,
    val newMessage: BaseMessage,
    val upsertType: UpsertType
) {
    enum class UpsertType {
        NOTHING,
        PENDING_CREATED,
        PENDING_TO_SUCCEEDED,
        PENDING_TO_FAILED,
        FAILED_TO_SUCCEEDED,
        FAILED_TO_PENDING
    }

    override fun toString(): String = "MessageUpsertResult(oldMessage=$oldMessage, newMessage=$newMessage, upsertType=$upsertType)"
}
