package app.channel.broadcast

import app.broadcast.ListenerRegistry
import app.chat.log.Logger
import app.command.Command
import app.command2.AdminMessageCommand
import app.command2.ReceivedFileCommand
import app.command2.ReceivedMessageCommand
import app.message2.AdminMessage
import app.message2.FileMessage
import app.message2.UserMessage
import channel.cache.getChannelWithDefaults
import com.sendbird.android.exception.SendbirdException
import event.dispatch.CommandListener
import app.message2.BaseMessage
import app.poll.Poll
import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.OpenChannel
import handler.ChannelBroadcaster
import java.util.concurrent.ConcurrentHashMap
import channel.cache.ChatCacheStore
import channel.cache.GroupChannelCache
import network.RequestQueue
import vote.channel.ChannelSession

/**
 * Holds the channel listeners of one connection and runs the channel broadcasts on each of them;
 * messages read back from the cache are built for it. A message received on a group channel (a
 * user, file or admin message) goes through the receive handler (the channel's last message and
 * unread count, the cache) and on to the channel listeners.
 */
class ChannelManager(val context: ConnectionManager) : CommandListener {
    val channelBroadcaster = ListenerRegistry<ChannelBroadcaster>(true)

    /** The polls read so far, by poll id. */
    val pollCache: MutableMap<Long, Poll> = ConcurrentHashMap()

    /** Messages read back from the cache belong to this connection's channels. */
    init {
        BaseMessage.attach(context, this)
    }

    fun broadcast(block: ChannelBroadcaster.() -> Unit) = channelBroadcaster.broadcast(block)

    /** The connection's own listeners of cache changes (the collections), apart from the app's channel listeners. */
    val internalBroadcaster = ListenerRegistry<ChannelCacheListener>(true)

    fun broadcastInternal(block: ChannelCacheListener.() -> Unit) = internalBroadcaster.broadcast(block)

    /** A channel of the given type read from the server's JSON, belonging to this connection. */
    fun createChannelInstance(type: ChannelType, obj: JsonObject): BaseChannel = when (type) {
        ChannelType.OPEN -> OpenChannel(context, obj)
        ChannelType.FEED -> FeedChannel(context, obj)
        else -> GroupChannel(context, obj)
    }

    /**
     * The connection's request queue: the object the connection keeps as its `requestQueue` (the
     * default provider's request manager is both).
     */
    val requestQueue: RequestQueue
        get() = context.requestQueue as RequestQueue

    /** The poll context handed to the polls read from the server. */
    val pollManager: ChannelSession by lazy { ChannelSession(context, requestQueue, this) }

    /**
     * The message and channel stores of this connection's cache, set when the cache is made; the
     * background message sync writes what it fetches through them.
     */
    @Volatile
    var messageStore: ChatCacheStore? = null

    @Volatile
    var channelStore: GroupChannelCache? = null

    override fun handleCommand(command: Command, completionHandler: () -> Unit) {
        // The command names the message's kind: MESG a user message, FILE a file message, ADMM an admin message.
        try {
            val message = when (command) {
                is ReceivedMessageCommand -> UserMessage(context, this, command.json)
                is ReceivedFileCommand -> FileMessage(context, this, command.json)
                is AdminMessageCommand -> AdminMessage(context, this, command.json)
                else -> null
            }
            if (message != null) {
                val channel = getChannelWithDefaults(message.channelType, false, message.channelUrl, true)
                if (channel is GroupChannel) MessageReceiveHandler(false, message, this, channel).invoke(channel)
                broadcast(ChannelMessageBroadcast(channel, message))
            }
        } catch (e: SendbirdException) {
            Logger.devThrowable(e)
        }
        completionHandler()
    }
}
