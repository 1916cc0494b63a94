/*
 * Checked exception with a message, whose cause defaults to null when omitted.
 */
package com.brivodor.delivery.shared.infra.feature.flag.impl

internal class FlagRequestedBeforeInitException(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
