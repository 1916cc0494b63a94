package com.brivodor.delivery.shared.lifeline.api

/** The realtime connection failed for a reason the client did not expect. */
class UnexpectedConnectionException(cause: Throwable) : RuntimeException(cause)
