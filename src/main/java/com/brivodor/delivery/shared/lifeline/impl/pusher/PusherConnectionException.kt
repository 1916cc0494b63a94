/*
 * Unchecked exception that formats a nullable code and a message into its text, so a null code
 * prints as "code null".
 */
package com.brivodor.delivery.shared.lifeline.impl.pusher

class PusherConnectionException(
    code: String?,
    message: String,
    cause: Throwable?
) : RuntimeException("Received pusher connection error: code $code - $message", cause)
