/*
 * Screen state for number verification: message text plus which controls are visible.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models

import app.text.UiText

data class VerifyNumberUI(
    val message: UiText,
    val showPin: Boolean,
    val showResendCode: Boolean,
    val showSubmit: Boolean
)
