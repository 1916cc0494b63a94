// Stand-in for the chat SDK's cache clearing order (com.sendbird.android.caching.CachedDataClearOrder),
// written from the cache manager: channels whose message collection was opened longest ago are cleared
// first, or in the order of the local cache config's own comparator.
package com.sendbird.android.caching

enum class CachedDataClearOrder {
    MESSAGE_COLLECTION_ACCESSED_AT,
    CUSTOM,
}
