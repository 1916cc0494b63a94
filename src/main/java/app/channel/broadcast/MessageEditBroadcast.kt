/*
 * Captures a channel and an edited message and forwards them to a ChannelBroadcaster's
 * onMessageUpdated when the broadcast is applied.
 */
package app.channel.broadcast

import app.message2.ChatMessage
import com.sendbird.android.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class MessageEditBroadcast(private val channel: BaseChannel, private val message: ChatMessage) : ((ChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: ChannelBroadcaster) {
        broadcaster.onMessageUpdated(channel, message)
    }
}
