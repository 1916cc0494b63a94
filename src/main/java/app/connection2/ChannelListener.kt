/*
 * Removes a channel's event listener, failing with IllegalArgumentException unless the channel is
 * an InternalChannel.
 */
package app.connection2

import com.pusher.client.channel.Channel
import com.pusher.client.channel.impl.InternalChannel

fun Channel.clearSubscriptionListener() {
    if (this !is InternalChannel) {
        throw IllegalArgumentException("Channel does not allow to remove subscription listener, so must use InternalChannel")
    }
    setEventListener(null)
}
