/*
 * Wraps a Compose state holder as a callback that stores each received quantity event.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.runtime.MutableState
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopPickEvent

// Callback that updates bottomSheetEvent with a QuantityEvent
private class BottomSheetEventSetter(
    private val bottomSheetEvent: MutableState<ShopPickEvent.QuantityEvent?>,
) : (ShopPickEvent.QuantityEvent) -> Unit {
    override fun invoke(event: ShopPickEvent.QuantityEvent) {
        // Each call replaces any earlier event; nothing is queued.
        bottomSheetEvent.value = event
    }
}
