/*
 * Checked exception whose callers must pass both a message and a nullable cause.
 */
package com.brivodor.delivery.shared.infra.feature.flag.impl

internal class LdInitException(
    message: String,
    cause: Throwable?
) : Exception(message, cause)
