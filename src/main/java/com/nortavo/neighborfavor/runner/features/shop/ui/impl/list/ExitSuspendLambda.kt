package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list

import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingListAnalyticsTracker.DismissElement
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingListAnalyticsTracker.StopElement
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopNavigationEvent
import kotlinx.coroutines.CoroutineScope

private class ExitSuspendLambda(
    private val isSourceBackButton: Boolean,
    private var viewModel: ShoppingListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A back press whose BACK_PRESS tracking returns true still falls through to the
        // DISMISS_CTA check, so both stop events can be tracked for one exit.
        if (
            isSourceBackButton &&
            !viewModel.trackStopEvent(StopElement.BACK_PRESS)
        ) {
            viewModel.onDismissClicked(DismissElement.BACK_BUTTON)
        } else if (
            !viewModel.trackStopEvent(StopElement.DISMISS_CTA)
        ) {
            viewModel.onDismissClicked(DismissElement.DISMISS_BUTTON)
        }

        // CloseEvent is emitted on every path, whatever the tracking calls returned.
        viewModel.events.emit(ShopNavigationEvent.Close)
    }
}
