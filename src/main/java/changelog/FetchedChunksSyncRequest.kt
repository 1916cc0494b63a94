/*
 * Message sync request that also carries a list of already fetched message chunks for its channel.
 */
package changelog

import app.message.MessageChunk
import com.sendbird.android.channel.a_2
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger

class FetchedChunksSyncRequest(
    channel: a_2,
    trigger: MessageSyncTrigger,
    val fetchedChunks: List<MessageChunk>
) : MessageSyncRequest(channel, trigger) {
}
