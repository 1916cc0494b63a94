/*
 * Hides the given Material 3 bottom sheet and suspends until the hide finishes, so it must run
 * inside a coroutine.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun HidePinVerificationSheet(bottomSheetState: SheetState) {
    bottomSheetState.hide()
}
