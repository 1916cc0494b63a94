/*
 * Message sync request holding separate target timestamps for the previous and next directions.
 */
package changelog

import com.sendbird.android.channel.a_2
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger

class TargetTsSyncRequest(
    channel: a_2,
    trigger: MessageSyncTrigger,
    val prevTargetTs: Long,
    val nextTargetTs: Long,
) : MessageSyncRequest(channel, trigger)
