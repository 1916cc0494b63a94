/*
 * Adapts a BaseChannelHandler into a ChannelCacheListener by relaying each of its five cache
 * callbacks, with arguments unchanged, to the delegate given at construction. The delegate is
 * fixed for the object's lifetime, and when it is null every relayed callback does nothing. A
 * subclass override that skips the super call stops that event from reaching the delegate.
 */
package app.channel.broadcast

import com.sendbird.android.channel.a_2
import com.sendbird.android.internal.caching.MessageUpsertResult

import app.message2.BaseMessage

import app.handler.BaseChannelHandler

/**
 * [ForwardingChannelHandler] extends [BaseChannelHandler] and forwards the [ChannelCacheListener] events it
 * receives to [internalChannelHandler], if one is set.
 */
internal abstract class ForwardingChannelHandler(
    private val internalChannelHandler: ChannelCacheListener?
) : BaseChannelHandler(),
    ChannelCacheListener {
    /**
     * Empty hook for subclasses. It is declared here rather than overridden, so this class does
     * not pass timestamp updates on to the delegate.
     */
    open fun onChannelTimestampUpdated(channel: a_2, timestamp: Long) {}

    override fun onMessageUpserted(upsertResult: MessageUpsertResult) {
        internalChannelHandler?.onMessageUpserted(upsertResult)
    }

    override fun onMessageCanceled(canceledMessage: BaseMessage) {
        internalChannelHandler?.onMessageCanceled(canceledMessage)
    }

    override fun onMessageReceived(message: BaseMessage) {
        internalChannelHandler?.onMessageReceived(message)
    }

    override fun onChannelChanged(channel: a_2) {
        internalChannelHandler?.onChannelChanged(channel)
    }

    override fun onChannelMessageUpdated(channel: a_2, message: BaseMessage) {
        internalChannelHandler?.onChannelMessageUpdated(channel, message)
    }
}
