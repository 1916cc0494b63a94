package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models

import app.text.UiText

/**
 * What the verify-number screen shows: the line under the header and which inputs are available.
 */
data class VerifyNumberUiState(
    val subHeader: UiText,
    val isSubmitButtonVisible: Boolean,
    val isResendCodeEnabled: Boolean,
    val isPinEnabled: Boolean
)
