package com.brivodor.delivery.shared.lifeline.impl.pusher

/** The pusher connection went to the disconnected state while it was in use. */
class PusherDisconnectedException : RuntimeException("Pusher disconnected")
