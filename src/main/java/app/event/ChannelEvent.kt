package app.event

/** A channel event the server pushes. */
typealias ChannelEvent = app.channel.broadcast.ChannelBroadcastEvent
