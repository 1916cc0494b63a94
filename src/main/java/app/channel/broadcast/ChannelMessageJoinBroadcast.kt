/*
 * Captures a channel and a message and, when invoked with a broadcaster, forwards both to that
 * broadcaster's j method in one call.
 */
package app.channel.broadcast

import com.sendbird.android.channel.a_2
import handler.ChannelBroadcaster
import app.message2.BaseMessage

internal class ChannelMessageJoinBroadcast(private val channel: a_2, private val message: BaseMessage) :
    (ChannelBroadcaster) -> Unit {

    override fun invoke(channelBroadcaster: ChannelBroadcaster) {
        channelBroadcaster.j(channel, message)
    }
}
