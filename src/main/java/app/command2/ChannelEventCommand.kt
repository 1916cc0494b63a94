/*
 * Receives a SYEV command payload and builds a ChannelBroadcastEvent from its JSON during
 * construction. That event's category then decides whether an ack is sent.
 */
package app.command2

import app.channel.broadcast.ChannelBroadcastEvent
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.internal.channel.ChannelEventCategory
import com.sendbird.android.internal.network.commands.CommandType

/**
 * Channel events require ack's
 * but channel delete doesn't
 */
internal class ChannelEventCommand(context: ConnectionManager, payload: String) : ReceiveSbCommand(
    CommandType.SYEV,
    payload
) {


    /**
     * Built once per command, so requiresAck only reads the category the handler already holds.
     */
    val handler: ChannelBroadcastEvent = ChannelBroadcastEvent(context, json)
    override fun requiresAck(): Boolean =
        handler.category != ChannelEventCategory.CHANNEL_DELETED
}
