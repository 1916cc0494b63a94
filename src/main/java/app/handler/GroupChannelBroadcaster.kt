package app.handler

typealias GroupChannelBroadcaster = handler.GroupChannelBroadcaster
