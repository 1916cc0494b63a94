/*
 * Treats each received string as a scan: a flash event is emitted on the view model's event stream
 * first, then onBarcodeScanned gets the string with false.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopPickEvent.FlashEvent
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class ItemNameCollector(
    private val viewModel: ShoppingItemDetailsViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._events.emit(FlashEvent)
        viewModel.onBarcodeScanned(value, false)
    }
}
