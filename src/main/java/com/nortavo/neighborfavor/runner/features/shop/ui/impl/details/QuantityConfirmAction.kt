/*
 * Implements the quantity-confirm callback as a function object that holds the ViewModel and the
 * sheet's event state. When invoked, it reports the entered quantity and then clears that state.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.runtime.MutableState
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopPickEvent

// Confirms the entered quantity: forwards it to the ViewModel and dismisses the sheet
private class QuantityConfirmAction(
    private val viewModel: ShoppingItemDetailsViewModel,
    private val bottomSheetEvent: MutableState<ShopPickEvent.QuantityEvent?>,
) : (String, ShopPickEvent.QuantityEvent) -> Unit {
    override fun invoke(
        quantity: String,
        event: ShopPickEvent.QuantityEvent,
    ) {
        viewModel.onQuantityEntered(
            enteredQuantity = quantity,
            bottomSheetEvent = event,
        )
        // Clearing the state dismisses the sheet. This runs after the ViewModel call, so that call
        // still receives the event.
        bottomSheetEvent.value = null
    }
}
