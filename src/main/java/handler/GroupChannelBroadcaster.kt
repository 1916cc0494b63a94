package handler

import app.channel.broadcast.ChannelBroadcastEvent
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.Member
import com.sendbird.android.user.User

/**
 * A listener for group-channel events; every member does nothing unless overridden. The one-letter
 * members are the short forms some callers use.
 */
abstract class GroupChannelBroadcaster : ChannelBroadcaster() {
    /** The channel's read state changed. */
    open fun A(channel: GroupChannel) = onChannelUpdated(channel)

    /** The channel's delivery state changed. */
    open fun D(channel: GroupChannel) = onChannelUpdated(channel)

    /** Channels were removed from the list. */
    open fun B(channels: List<BaseChannel>) {}

    /** A member was invited. */
    open fun K(channel: GroupChannel, member: Member) {}

    /** A member joined. */
    open fun L(channel: GroupChannel, member: Member) {}

    /** Members left or were removed, by the given user. */
    open fun M(channel: GroupChannel, user: User, members: List<Member>) {}

    open fun onChannelsChanged(channels: List<GroupChannel>) {}
    open fun onChannelFrozen(channel: BaseChannel) {}
    open fun onChannelInserted(channel: GroupChannel) {}
    open fun onChannelUpdated(channel: GroupChannel) {}
    open fun onTimestampChanged(channel: GroupChannel, timestamp: Long) {}
    open fun onChannelEvent(channel: GroupChannel, event: ChannelBroadcastEvent) {}
}
