package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.compose.material3.F0_2

@Suppress("FunctionName")
private class HideSheetThenDismissAction(
    private val bottomSheetState: F0_2,
    private val onCardDismiss: () -> Unit,
) {

    // Waits for the sheet animation to finish before reporting the dismissal.
    suspend operator fun invoke() {
        // The dismissal callback runs only after this suspend call returns. If it throws or the
        // coroutine is cancelled, onCardDismiss is never called.
        bottomSheetState.j()
        onCardDismiss()
    }
}
