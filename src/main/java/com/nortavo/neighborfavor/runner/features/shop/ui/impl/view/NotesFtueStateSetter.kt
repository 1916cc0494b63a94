/*
 * Exposes the FTUE panel-visibility state as a callback that replaces the stored value with each
 * update.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.runtime.MutableState

internal class NotesFtueStateSetter(
    private val shoppingNotesFTUEState: MutableState<PanelVisibility>,
) {
    fun updateFtueState(it: PanelVisibility) {
        shoppingNotesFTUEState.value = it
    }
}
