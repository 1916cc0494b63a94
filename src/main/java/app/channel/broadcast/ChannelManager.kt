package app.channel.broadcast

import app.broadcast.ListenerRegistry
import app.sendbird.connection.ConnectionManager
import handler.ChannelBroadcaster

/**
 * Holds the channel listeners of one connection and runs the channel broadcasts on each of them.
 */
class ChannelManager(val context: ConnectionManager) {
    val channelBroadcaster = ListenerRegistry<ChannelBroadcaster>(true)

    fun broadcast(block: ChannelBroadcaster.() -> Unit) = channelBroadcaster.broadcast(block)
}
