package app.notification2

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel

// Runs block on the group channel behind this channel; null for other channel types.
fun <T> BaseChannel.applyToChannel(block: (GroupChannel) -> T): T? {
    return when (this.D()) {
        // The cast throws if a channel that is not a GroupChannel reports the group type.
        ChannelType.GROUP -> block(this as GroupChannel)
        ChannelType.FEED -> block((this as FeedChannel).W0())
        else -> null
    }
}
