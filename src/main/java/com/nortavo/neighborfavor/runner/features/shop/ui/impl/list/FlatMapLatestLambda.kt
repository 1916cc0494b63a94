/*
 * Builds the shopping UI state flow for the view model's order and forwards its values into the
 * given collector. Order details come from the repository, keyed by the order id and a shopping
 * method resolved from feature flags. They then pass through the view model's state transforms
 * before reaching the collector.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import app.shop2.resolveShoppingMethod

class FlatMapLatestLambda(
    private var viewModel: ShoppingListViewModel
) : suspend (FlowCollector<Any?>, Boolean) -> Unit {

    /**
     * emitAll suspends until the built flow completes, so every state it produces reaches the
     * collector.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Boolean) {
        // The wrappers apply inside out: the repository list goes through distinctUntilChanged,
        // then item updates, selections and loading state, and toShoppingUiState runs last.
        collector.emitAll(
            viewModel.toShoppingUiState(
                viewModel.withLoadingState(
                    viewModel.withItemSelections(
                        viewModel.withItemUpdates(
                            viewModel.shoppingRepository.getOrderDetails(
                                viewModel.arguments.orderId,
                                viewModel.featureFlags.resolveShoppingMethod(
                                    viewModel.arguments.isHebExpress
                                )
                            ).distinctUntilChanged()
                        )
                    )
                )
            )
        )
    }
}
