/*
 * Unchecked exception that wraps a cause, taking its message from the cause's toString.
 */
package com.brivodor.delivery.shared.lifeline.impl.pusher

class InvalidPusherMessageException(cause: Throwable) : RuntimeException(cause)
