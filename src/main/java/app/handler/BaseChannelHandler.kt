package app.handler

typealias BaseChannelHandler = handler.ChannelBroadcaster
