package app.channel.broadcast

import app.broadcast.ListenerRegistry
import app.message2.BaseMessage
import app.poll.Poll
import app.sendbird.connection.ConnectionManager
import handler.ChannelBroadcaster
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the channel listeners of one connection and runs the channel broadcasts on each of them;
 * messages read back from the cache are built for it.
 */
class ChannelManager(val context: ConnectionManager) {
    val channelBroadcaster = ListenerRegistry<ChannelBroadcaster>(true)

    /** The polls read so far, by poll id. */
    val pollCache: MutableMap<Long, Poll> = ConcurrentHashMap()

    /** Messages read back from the cache belong to this connection's channels. */
    init {
        BaseMessage.attach(context, this)
    }

    fun broadcast(block: ChannelBroadcaster.() -> Unit) = channelBroadcaster.broadcast(block)
}
