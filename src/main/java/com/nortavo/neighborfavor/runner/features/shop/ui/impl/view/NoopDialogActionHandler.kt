/*
 * Ignores both the dialog event and the chosen action; it is the default dialog-action callback.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.DialogEvent

internal object NoopDialogActionHandler {
    fun handleDialogAction(
        event: DialogEvent,
        type: DialogEvent.DialogActionType,
    ) {
    }
}
