/*
 * Network failure carrying user-facing text, a generic error by default, whose message is the
 * cause's message, or null when there is no cause.
 */
package com.brivodor.delivery.shared.tools.network.exceptions

import resources.R
import app.text.UiText
import app.text.resource

class NetworkFailureException(
    val userMessage: UiText = resource(R.string.generic_error_message),
    override val cause: Throwable? = null
) : Exception(cause?.message, cause)
