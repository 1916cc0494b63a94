/*
 * Checked exception carrying a message and a nullable underlying cause.
 */
package com.brivodor.delivery.shared.infra.feature.flag.impl

internal class ErrorWhileProcessingObjectFlagException(
    message: String,
    cause: Throwable?
) : Exception(message, cause)
