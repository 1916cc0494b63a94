/*
 * Pairs a status text with the color resource it is drawn in.
 */
package com.nortavo.neighborfavor.runner.features.credentials.ui

import androidx.annotation.ColorRes
import app.text.UiText

data class CredentialStatusInfo(
    val statusText: UiText,
    @ColorRes val statusTextColor: Int
)
