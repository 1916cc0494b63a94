/*
 * Captures a channel and, when invoked, passes it to the OpenChannelBroadcaster's f method.
 */
package app.channel.broadcast

import com.sendbird.android.channel.a_2
import handler.OpenChannelBroadcaster

internal class OpenChannelBroadcastOnly(private val channel: a_2) :
    (OpenChannelBroadcaster) -> Unit {

    override fun invoke(openChannelBroadcaster: OpenChannelBroadcaster) {
        openChannelBroadcaster.f(channel)
    }
}
