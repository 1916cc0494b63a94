package handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.user.User

/**
 * A listener for open-channel events; every member does nothing unless overridden. The one-letter
 * members are the short forms some callers use.
 */
abstract class OpenChannelBroadcaster : ChannelBroadcaster() {
    /** Channels' participant lists changed. */
    open fun A(channels: List<BaseChannel>) {}

    /** The channel was removed. */
    open fun B(channel: OpenChannel) = onChannelDeleted(channel)

    /** A user entered the channel. */
    open fun F(channel: OpenChannel, user: User) {}

    /** A user left the channel. */
    open fun G(channel: OpenChannel, user: User) {}

    open fun onChannelsChanged(channels: List<OpenChannel>) {}
    open fun onChannelUpdated(channel: OpenChannel) {}
    open fun onTimestampChanged(channel: OpenChannel, timestamp: Long) {}
}
