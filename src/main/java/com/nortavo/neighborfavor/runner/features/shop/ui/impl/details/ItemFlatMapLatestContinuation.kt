/*
 * Serves as a per-value transform: each Boolean received makes it forward every item of a new
 * details flow, requested by the screen's order and product ids.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Each new trigger value restarts loading of the item's details.
internal class ItemFlatMapLatestContinuation(
    private val viewModel: ShoppingItemDetailsViewModel,
) : suspend (FlowCollector<Any?>, Boolean) -> Unit {
    /**
     * Only the arrival of a value matters; true and false make the same request.
     */
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        value: Boolean,
    ) {
        collector.emitAll(
            viewModel.shopProductDetailsUseCase(
                orderId = viewModel.params.orderId,
                productId = viewModel.params.productId,
            ),
        )
    }
}
