/*
 * Binds a channel and a message into a function that passes both to a broadcaster's
 * notifyMessageReceived whenever it is invoked.
 */
package app.channel.broadcast

import com.sendbird.android.channel.a_2
import handler.ChannelBroadcaster
import app.message2.BaseMessage

internal class ChannelMessageBroadcast(private val channel: a_2, private val message: BaseMessage) :
    (ChannelBroadcaster) -> Unit {

    override fun invoke(channelBroadcaster: ChannelBroadcaster) {
        channelBroadcaster.notifyMessageReceived(channel, message)
    }
}
