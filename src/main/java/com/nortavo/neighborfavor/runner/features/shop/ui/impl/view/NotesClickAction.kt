/*
 * Forwards a notes tap to the caller's callback and then raises the flag that lets the notes
 * bottom sheet be composed.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.runtime.MutableState

internal class NotesClickAction(
    private val onNotesClicked: () -> Unit,
    private val showShoppingNotesBottomSheet: MutableState<Boolean>,
) {
    operator fun invoke() {
        onNotesClicked()
        showShoppingNotesBottomSheet.value = true
    }
}
