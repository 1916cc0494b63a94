package channel.cache

import app.message.MessageChunk
import com.sendbird.android.channel.GroupChannel

/**
 * The range of a channel's messages held in the cache, as stored with the channel row; applied to a
 * channel it becomes the channel's message chunk.
 */
internal class SyncedRange(
    private val oldestTs: Long,
    private val latestTs: Long,
    private val prevSyncDone: Boolean
) : (GroupChannel) -> Unit {
    override fun invoke(channel: GroupChannel) {
        channel.messageChunk = MessageChunk(oldestTs, latestTs, prevSyncDone)
    }
}
