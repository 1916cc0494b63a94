/*
 * Outcome of a phone number change: the saved digits-only number, or a UiException for the screen.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException

sealed interface ChangeNumberResult {
    data class Error(val exception: UiException) : ChangeNumberResult
    data class Success(val phoneNumber: String) : ChangeNumberResult
}
