package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("FunctionName")
private class HideSheetThenDismissAction(
    private val bottomSheetState: SheetState,
    private val onCardDismiss: () -> Unit,
) {

    // Waits for the sheet animation to finish before reporting the dismissal.
    suspend operator fun invoke() {
        // The dismissal callback runs only after this suspend call returns. If it throws or the
        // coroutine is cancelled, onCardDismiss is never called.
        bottomSheetState.hide()
        onCardDismiss()
    }
}
