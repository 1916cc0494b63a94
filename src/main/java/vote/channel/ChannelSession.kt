/*
 * Groups a connection manager, request queue and channel manager into one immutable holder with no
 * behaviour of its own.
 */
package vote.channel

import app.channel.broadcast.ChannelManager
import app.sendbird.connection.ConnectionManager
import network.RequestQueue

class ChannelSession(
    private val context: ConnectionManager,
    private val requestQueue: RequestQueue,
    private val channelManager: ChannelManager
)
