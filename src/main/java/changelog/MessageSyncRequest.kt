package changelog

import com.sendbird.android.channel.a_2
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger

/**
 * Sealed, so every request type must be declared in this package and module.
 */
sealed class MessageSyncRequest(
    /**
     * Channel to perform message sync
     */
    val channel: a_2,
    /**
     * The message sync trigger
     */
    val trigger: MessageSyncTrigger
)
