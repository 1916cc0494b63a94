/*
 * Message sync request starting from one timestamp, with previous and next loop counts that each
 * default to 1.
 */
package changelog

import com.sendbird.android.channel.a_2
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger

class TimestampRangeSyncRequest(
    channel: a_2,
    trigger: MessageSyncTrigger,
    val startingTs: Long,
    val prevLoopCount: Int = 1,
    val nextLoopCount: Int = 1,
) : MessageSyncRequest(channel, trigger)
