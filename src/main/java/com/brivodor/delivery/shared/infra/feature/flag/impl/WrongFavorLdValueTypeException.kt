/*
 * Checked exception with a message and an optional cause that defaults to null.
 */
package com.brivodor.delivery.shared.infra.feature.flag.impl

internal class WrongFavorLdValueTypeException(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
