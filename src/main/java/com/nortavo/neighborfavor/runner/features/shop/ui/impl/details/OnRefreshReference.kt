package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

// Function reference to the ViewModel's onRefresh
private class OnRefreshReference(
    private val viewModel: ShoppingItemDetailsViewModel,
) : () -> Unit {
    /**
     * Calls onRefresh on the held ViewModel each time, with no arguments and no result.
     */
    override fun invoke() {
        viewModel.toggleRefresh()
    }
}
