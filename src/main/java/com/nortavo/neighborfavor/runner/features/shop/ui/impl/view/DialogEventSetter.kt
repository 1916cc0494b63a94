/*
 * Turns the shown-dialog state into a callback. Each event passed in replaces whatever dialog was
 * being displayed.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.runtime.MutableState
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.DialogEvent

internal class DialogEventSetter(private val showDialog: MutableState<DialogEvent?>) {
    fun onDialogEventSet(it: DialogEvent) {
        showDialog.value = it
    }
}
