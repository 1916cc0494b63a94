/*
 * Closed set of outcomes for a code-confirmation step: confirmed, failed with a UiException, code
 * resent, or a prompt to change the phone number.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException

/**
 * Being sealed lets a when over these results be exhaustive without an else branch.
 */
sealed interface ConfirmCodeResult {
    data object ConfirmCodeSuccess : ConfirmCodeResult
    data class ConfirmCodeError(val exception: UiException) : ConfirmCodeResult
    data object ResendCodeSuccess : ConfirmCodeResult
    data object ShowChangePhoneNumber : ConfirmCodeResult
}
