/*
 * Callback bound to one quantity event that clears the shared sheet state, then reports that event
 * to the view model.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.runtime.MutableState
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopPickEvent

// Dismisses the quantity bottom sheet and notifies the ViewModel
private class EventConfirmAction(
    private val viewModel: ShoppingItemDetailsViewModel,
    private val event: ShopPickEvent.QuantityEvent,
    private val bottomSheetEvent: MutableState<ShopPickEvent.QuantityEvent?>,
) : () -> Unit {
    override fun invoke() {
        bottomSheetEvent.value = null
        // Passes the event captured at construction, not the state's current value.
        viewModel.onBottomSheetDismiss(event = event)
    }
}
