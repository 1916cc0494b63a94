/*
 * Captures a channel and, when invoked, casts it to c_2 and passes it to the
 * OpenChannelBroadcaster's B. Any other type throws ClassCastException.
 */
package app.channel.broadcast

import com.sendbird.android.channel.a_2
import com.sendbird.android.channel.c_2
import handler.OpenChannelBroadcaster

internal class OpenChannelBroadcastRemove(private val channel: a_2) : (OpenChannelBroadcaster) -> Unit {

    override fun invoke(openChannelBroadcaster: OpenChannelBroadcaster) {
        openChannelBroadcaster.B(channel as c_2)
    }
}
