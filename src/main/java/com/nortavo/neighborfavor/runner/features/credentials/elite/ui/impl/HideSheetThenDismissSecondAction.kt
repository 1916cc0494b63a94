package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.compose.material3.F0_2

@Suppress("FunctionName")
private class HideSheetThenDismissSecondAction(
    private val bottomSheetState: F0_2,
    private val onCardDismiss: () -> Unit,
) {

    // Waits for the sheet animation to finish before reporting the dismissal.
    suspend operator fun invoke() {
        // Same order as HideSheetThenDismissAction: if this call throws or is cancelled,
        // onCardDismiss is skipped.
        bottomSheetState.j()
        onCardDismiss()
    }
}
