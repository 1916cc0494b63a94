package app.handler

typealias OpenChannelBroadcaster = handler.OpenChannelBroadcaster
