/*
 * Routes each ShopNavigationEvent either to the NavController or to a callback supplied by the
 * caller, and serves as the collector handed to Flow.collect. emit passes straight to handleEvent,
 * which can also be called directly without a coroutine. Order-info events are not acted on here.
 * They are stored in a shared MutableState, and the composable that owns that state shows the
 * dialog.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.DialogEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopNavigationEvent
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(
    private val navController: NavController,
    private val onHelp: () -> Unit,
    private val onClose: () -> Unit,
    private val onSupport: (ContactOption) -> Unit,
    private val onShowDialogEvent: (DialogEvent) -> Unit,
    private val openShoppingTips: () -> Unit,
    private val showOrderInfoState: MutableState<ShopNavigationEvent.OrderInfo?>,
) : FlowCollector<ShopNavigationEvent> {
    override suspend fun emit(value: ShopNavigationEvent) = handleEvent(value)

    fun handleEvent(event: ShopNavigationEvent) {
        when (event) {
            is ShopNavigationEvent.Navigate -> {
                navController.navigate(
                    event.route,
                    event.navOptions,
                )
            }

            is ShopNavigationEvent.Help -> onHelp()
            is ShopNavigationEvent.Close -> {
                // popBackStack returns false when there is nothing to pop, so the caller's onClose
                // runs only when navigation cannot leave this screen.
                if (!navController.popBackStack()) {
                    onClose()
                }
            }

            is ShopNavigationEvent.Support -> onSupport(event.contactOption)
            is ShopNavigationEvent.OrderInfo -> showOrderInfoState.value = event
            is DialogEvent -> onShowDialogEvent(event)
            is ShopNavigationEvent.ShoppingTips -> openShoppingTips()
            else -> {}
        }
    }
}
