/*
 * Handles leaving the shopping list. It records a stop event for the exit source, records a
 * dismiss event if that stop tracking returns false, and then emits a Close navigation event.
 */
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
        // A back press tracks only the BACK_PRESS stop event; any other exit tracks
        // the DISMISS_CTA stop event.
        if (isSourceBackButton) {
            // If trackStopEvent returns false, the exit is recorded as a dismiss with the element
            // that matches the source.
            if (!viewModel.trackStopEvent(StopElement.BACK_PRESS)) {
                viewModel.onDismissClicked(DismissElement.BACK_BUTTON)
            }
        } else if (
            !viewModel.trackStopEvent(StopElement.DISMISS_CTA)
        ) {
            viewModel.onDismissClicked(DismissElement.DISMISS_BUTTON)
        }

        // Close is emitted after whichever tracking branch ran.
        viewModel.events.emit(ShopNavigationEvent.Close)
    }
}
