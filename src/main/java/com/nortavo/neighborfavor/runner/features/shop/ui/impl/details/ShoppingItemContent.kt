/*
 * Renders shop item details inside a BoxScope from a held screen state, and draws nothing unless
 * that state is Data. Location clicks go through a callback object that first notifies the
 * ViewModel and then stores the current item in a mutable state, which drives the item-location
 * sheet.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem
import androidx.compose.foundation.layout.BoxScope
import app.shop.ShopScreenState

private class ShoppingItemContent(
    private val viewState: State<ShopScreenState>,
    private val modifier: Modifier,
    private val viewModel: ShoppingItemDetailsViewModel,
    private val openItemLocationBottomSheet: MutableState<ShopItem?>,
) {
    @Composable
    fun BoxScope.renderContent() {
        // Reading value during composition subscribes this scope, so each new screen state
        // triggers recomposition.
        val state = viewState.value
        // Content is rendered only for the data state
        if (state is ShopScreenState.Data) {
            ShopItemDetailsContent(
                modifier = modifier,
                viewModel = viewModel,
                state = state,
                onLocationClicked = ItemLocationClickAction(
                    viewModel = viewModel,
                    state = state,
                    openItemLocationBottomSheet = openItemLocationBottomSheet,
                ),
                onShoppingTipsClicked = viewModel::onShoppingTipsClicked,
            )
        }
    }

    private object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }

    private class ItemLocationClickAction(
        private val viewModel: ShoppingItemDetailsViewModel,
        private val state: ShopScreenState.Data,
        private val openItemLocationBottomSheet: MutableState<ShopItem?>,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.onDetailsFooterShown()
            // The item comes from the Data state captured when this callback was built, so a click
            // uses the state from the composition that created it.
            openItemLocationBottomSheet.value = state.productDetailsState.shopItem
        }
    }
}
