/*
 * Suspends while calling j on the passed sheet state, so callers need a coroutine.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import androidx.compose.material3.F0_2

internal suspend fun HidePinVerificationSheet(bottomSheetState: F0_2) {
    bottomSheetState.j()
}
