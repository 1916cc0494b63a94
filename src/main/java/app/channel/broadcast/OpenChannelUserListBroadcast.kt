/*
 * Captures a channel and, when invoked, passes it without any cast to the OpenChannelBroadcaster's
 * A as a one-element list.
 */
package app.channel.broadcast

import com.sendbird.android.channel.a_2
import handler.OpenChannelBroadcaster

internal class OpenChannelUserListBroadcast(private val channel: a_2) : (OpenChannelBroadcaster) -> Unit {

    override fun invoke(openChannelBroadcaster: OpenChannelBroadcaster) {
        openChannelBroadcaster.A(listOf(channel))
    }
}
