package app.handler

typealias ChannelBroadcaster = handler.ChannelBroadcaster
