package handler

import app.message2.BaseMessage
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

/**
 * The base of the channel handlers: a listener for events of any channel. The broadcasts call one member each; a listener overrides the
 * ones it cares about, the rest do nothing. The one-letter members are the short forms some callers use.
 */
abstract class ChannelBroadcaster {
    /** The channel changed. */
    open fun f(channel: BaseChannel) {}

    /** The channel was deleted. */
    open fun notifyChannelDeleted(channel: BaseChannel) = onChannelDeleted(channel)

    /** The channel's stored copy was refreshed. */
    open fun i(channel: BaseChannel) {}

    /** A message arrived or changed in the channel. */
    open fun notifyMessageReceived(channel: BaseChannel, message: BaseMessage) = onMessageReceived(channel, message)

    /** A message came with a member's joining. */
    open fun j(channel: BaseChannel, message: BaseMessage) = onMessageReceived(channel, message)

    open fun onChannelDeleted(channel: BaseChannel) {}
    open fun onChannelLeft(channel: BaseChannel) {}
    open fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {}
    open fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {}
    open fun onMetaCountersCreated(channel: BaseChannel, counters: Map<String, String>) {}
    open fun onMetaCountersUpdated(channel: BaseChannel, counters: Map<String, String>) {}
    open fun onMetaCountersDeleted(channel: BaseChannel, keys: List<String>) {}
    open fun onMetaDataCreated(channel: BaseChannel, metaData: Map<String, Int>) {}
    open fun onMetaDataUpdated(channel: BaseChannel, metaData: Map<String, Int>) {}
    open fun onMetaDataDeleted(channel: BaseChannel, keys: List<String>) {}
    open fun onUserRestricted(channel: BaseChannel, user: RestrictedUser) {}
    open fun onUserChanged(channel: BaseChannel, user: User) {}
}
