/*
 * Wraps a login failure as a UiException with the login-failure dialog title and no message. It
 * can also tell whether the error's first warning id marks multi-factor authentication as
 * required.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication

import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException

class LoginError(cause: Throwable) : UiException(
    null,
    cause,
    R.string.login_error_dialog_failure_title,
) {
    companion object {
        const val MFA_REQUIRED_ERROR = "login-mfa-required"
    }

    /**
     * Whether the error response reports that multi-factor authentication is required.
     */
    private val isMfaRequired: Boolean = vndErrorJson?.getFirstWarning()?.id == MFA_REQUIRED_ERROR
    /**
     * Returns false when the error JSON or its first warning is missing, because the null-safe
     * chain then compares null with the constant.
     */
    fun requiresMfa() = isMfaRequired
}
