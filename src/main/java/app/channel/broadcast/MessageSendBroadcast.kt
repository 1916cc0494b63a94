/*
 * Captures a channel and a message the user sent, then reports them through a ChannelBroadcaster's
 * onMessageReceived when applied.
 */
package app.channel.broadcast

import app.message2.ChatMessage
import com.sendbird.android.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class MessageSendBroadcast(private val channel: BaseChannel, private val message: ChatMessage) : ((ChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: ChannelBroadcaster) {
        broadcaster.onMessageReceived(channel, message)
    }
}
