/*
 * Wraps a dialog's action callback so that choosing an action first closes the dialog and then
 * reports the action with its event.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.runtime.MutableState
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.DialogEvent

internal class DialogActionHandler(
    private val onDialogAction: (DialogEvent, DialogEvent.DialogActionType) -> Unit,
    private val event: DialogEvent,
    private val showDialog: MutableState<DialogEvent?>,
) {
    fun onDialogActionSelected(it: DialogEvent.DialogActionType) {
        // Null is written before the callback runs, so a new dialog that the callback sets during
        // the same call is not overwritten.
        showDialog.value = null
        onDialogAction(event, it)
    }
}
