/*
 * Holds a channel and a message; the instance is itself a function of ChannelBroadcaster, so it
 * can be passed wherever such a callback is expected.
 */
package app.channel.broadcast

import com.sendbird.android.channel.a_2
import handler.ChannelBroadcaster
import app.message2.BaseMessage

internal class ChannelMessageUpdateBroadcast(private val channel: a_2, private val message: BaseMessage) :
    (ChannelBroadcaster) -> Unit {

    override fun invoke(channelBroadcaster: ChannelBroadcaster) {
        // Calls notifyMessageReceived with channel and message, as ChannelMessageBroadcast does.
        channelBroadcaster.notifyMessageReceived(channel, message)
    }
}
