/*
 * Passes every collected product-details value to the view model's updateQuantityStateDisplay, so
 * each emission updates the quantity display.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import kotlinx.coroutines.flow.FlowCollector
import app.shop.ShopProductDetails

@Suppress("FunctionName")
internal class ItemStateCollector(
    private val viewModel: ShoppingItemDetailsViewModel,
) : FlowCollector<ShopProductDetails> {
    override suspend fun emit(value: ShopProductDetails) {
        viewModel.updateQuantityStateDisplay(value)
    }
}
