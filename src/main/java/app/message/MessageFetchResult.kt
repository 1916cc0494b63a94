/*
 * Bundles one fetch's cache state, message list, upsert results (empty by default), cache-hit flag
 * and chunk-extension flag.
 */
package app.message

import com.sendbird.android.internal.caching.MessageUpsertResult

internal class MessageFetchResult(
        val source: CacheState,
        val messagesResult: MessageListResult,
        val upsertResults: List<MessageUpsertResult> = emptyList(),
        val isCacheHit: Boolean,
        val isChunkExtended: Boolean
)
