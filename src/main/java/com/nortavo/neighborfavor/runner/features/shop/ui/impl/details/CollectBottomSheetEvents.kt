package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopPickEvent
import kotlinx.coroutines.flow.filterIsInstance

// Collects bottom-sheet events from the ViewModel event flow and routes them to the sheet
private suspend fun collectBottomSheetEvents(
    viewModel: ShoppingItemDetailsViewModel,
    onShowBottomSheetEvent: (ShopPickEvent.QuantityEvent) -> Unit,
) {
    // Suspends while the flow is active; non-quantity ShopPickEvents are dropped, and quantity
    // events are routed in arrival order.
    viewModel
        .events
        .filterIsInstance<ShopPickEvent>()
        .collect { shopPickEvent ->
            if (shopPickEvent is ShopPickEvent.QuantityEvent) {
                onShowBottomSheetEvent(shopPickEvent)
            }
        }
}
