/*
 * Forwards a channel and its updated message to a ChannelBroadcaster's onMessageUpdated each time
 * this broadcast is applied.
 */
package app.channel.broadcast

import app.message2.ChatMessage
import com.sendbird.android.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class MessageUpdateBroadcast(private val channel: BaseChannel, private val message: ChatMessage) : ((ChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: ChannelBroadcaster) {
        broadcaster.onMessageUpdated(channel, message)
    }
}
