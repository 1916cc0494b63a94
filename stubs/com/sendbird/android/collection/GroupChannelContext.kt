// Stand-in for the chat SDK's channel collection event context (com.sendbird.android.collection.GroupChannelContext),
// written from the chat layer's callers: the source (b) of a channel list change.
package com.sendbird.android.collection

class GroupChannelContext(val collectionEventSource: CollectionEventSource) {
    fun b(): CollectionEventSource = collectionEventSource

    override fun toString(): String = "GroupChannelContext(collectionEventSource=$collectionEventSource)"
}
