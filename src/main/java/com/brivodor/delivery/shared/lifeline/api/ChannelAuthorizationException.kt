package com.brivodor.delivery.shared.lifeline.api

/** The server refused to authorize a subscription to a realtime channel. */
class ChannelAuthorizationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
