package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("FunctionName")
private class HideSheetThenDismissSecondAction(
    private val bottomSheetState: SheetState,
    private val onCardDismiss: () -> Unit,
) {

    // Waits for the sheet animation to finish before reporting the dismissal.
    suspend operator fun invoke() {
        // Same order as HideSheetThenDismissAction: if this call throws or is cancelled,
        // onCardDismiss is skipped.
        bottomSheetState.hide()
        onCardDismiss()
    }
}
