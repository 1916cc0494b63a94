/*
 * Declares an exception carrying a caller-supplied, nullable message and no cause.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.api

class InvalidCredentialException(override val message: String?) : Exception()
