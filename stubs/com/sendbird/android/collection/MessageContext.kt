// Stand-in for the chat SDK's message collection event context (com.sendbird.android.collection.MessageContext),
// written from the chat layer's callers: the source (b) of a message list change and the sending status
// of the messages it carries.
package com.sendbird.android.collection

import com.sendbird.android.message.SendingStatus

class MessageContext(
    val collectionEventSource: CollectionEventSource,
    val messagesSendingStatus: SendingStatus,
) {
    fun b(): CollectionEventSource = collectionEventSource

    override fun toString(): String =
        "MessageContext(collectionEventSource=$collectionEventSource, messagesSendingStatus=$messagesSendingStatus)"
}
