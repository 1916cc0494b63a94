// Stand-in for the chat SDK's message collection start policy (com.sendbird.android.collection.MessageCollectionInitPolicy):
// a collection first shows the cached messages, then replaces them with the server's.
package com.sendbird.android.collection

enum class MessageCollectionInitPolicy {
    CACHE_AND_REPLACE_BY_API
}
