/*
 * Carries the values shown for an insulation credential status, including an optional alert and
 * whether to offer taking a photo.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl

import app.text.UiText

internal data class InsulationCredentialStatusInfo(
    val icon: Int,
    val description: String,
    val status: UiText,
    val statusColor: Int,
    val alert: String?,
    val showTakePhoto: Boolean,
    val bagRequirement: Int,
)
