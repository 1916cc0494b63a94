package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.shop2.resolveShoppingMethod

class FlatMapLatestLambda(
    private var viewModel: ShoppingListViewModel
) : suspend (FlowCollector<Any?>, Boolean) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Boolean) {
        // The wrappers apply inside out: the repository list goes through zh.k_2.B, then item
        // updates, selections and loading state, and toShoppingUiState runs last.
        collector.emitAll(
            viewModel.toShoppingUiState(
                viewModel.withLoadingState(
                    viewModel.withItemSelections(
                        viewModel.withItemUpdates(
                            zh.k_2.B(
                                viewModel.shoppingRepository.observeShoppingList(
                                    viewModel.arguments.favorId,
                                    resolveShoppingMethod(
                                        viewModel.featureFlags,
                                        viewModel.arguments.orderType
                                    )
                                )
                            )
                        )
                    )
                )
            )
        )
    }
}
