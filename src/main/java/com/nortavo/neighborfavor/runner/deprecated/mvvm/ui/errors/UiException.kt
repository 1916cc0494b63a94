/*
 * Wraps a failure for display: it carries string resource ids for a title and a message and, at
 * construction, turns the cause into an ErrorResponse from which a short detail text is picked.
 * Equality and hashing use the resource ids and these two derived values, so two instances built
 * from equivalent causes compare equal.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors

import androidx.annotation.StringRes

import com.nortavo.neighborfavor.runner.extensions.parseErrorResponse
import com.nortavo.neighborfavor.runner.model.ErrorResponse

import java.net.UnknownHostException

open class UiException(
    detailMessage: String? = null,
    cause: Throwable? = null,
    @StringRes val titleResId: Int = 2132017755,
    @StringRes val messageResId: Int = 2132017754
) : RuntimeException(detailMessage, cause) {

    /**
     * Two-argument form passes the same default resource ids as the primary constructor.
     */
    constructor (detailMessage: String?, cause: Throwable?) : this(detailMessage, cause, 2132017755, 2132017754)

    /**
     * Only the message id is given, so detail and cause are null and vndErrorJson takes the
     * null-cause branch.
     */
    constructor (message: Int) : this(messageResId = message)

    /**
     * Computed once, after the RuntimeException constructor has run; `cause` here is the
     * constructor argument.
     */
    val vndErrorJson = this.toVndErrorJson(cause)
    /**
     * Prefers a non-empty warningMessage from the parsed response and otherwise falls back to
     * localizedMessage; the first two branches below set only message.
     */
    val causeDetails = vndErrorJson?.warningMessage?.takeIf { it.isNotEmpty() } ?: localizedMessage

    /**
     * No network host gives a fixed "No Internet" response, no cause gives an empty message, and
     * anything else is handed to parseErrorResponse.
     */
    private fun toVndErrorJson(cause: Throwable?): ErrorResponse? = when {
        cause is UnknownHostException -> ErrorResponse().apply { message = "No Internet" }
        cause == null -> ErrorResponse().apply { message = "" }
        else -> cause.parseErrorResponse()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiException) return false

        if (titleResId != other.titleResId) return false
        if (messageResId != other.messageResId) return false
        if (vndErrorJson != other.vndErrorJson) return false
        if (causeDetails != other.causeDetails) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleResId
        result = 31 * result + messageResId
        // vndErrorJson is nullable; Kotlin's hashCode on null yields 0, so a null value still
        // hashes.
        result = 31 * result + vndErrorJson.hashCode()
        result = 31 * result + causeDetails.hashCode()
        return result
    }


}
