package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.shop2.ShopOrderRepository
import app.text.UiText
import app.text.resource
import com.brivodor.delivery.shared.design.systems.components.favor.tabs.FavorTab
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingStatus
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingListAnalyticsTracker
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingListAnalyticsTracker.DismissElement
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingListAnalyticsTracker.StopElement
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingListDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopNavigationEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** Shopping list of one order: item actions, tabs, and leaving the list. */
@HiltViewModel
class ShoppingListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val shoppingRepository: ShopOrderRepository,
    analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    val arguments: ShoppingListDestination = savedStateHandle.toRoute<ShoppingListDestination>()

    private val tracker = ShoppingListAnalyticsTracker(analyticsTracker)

    val events = MutableSharedFlow<ShopNavigationEvent>()

    /** Tracks a stop press when the order has progress; false when nothing was shopped yet. */
    suspend fun trackStopEvent(element: StopElement): Boolean {
        val products = shoppingRepository.getShopOrder(arguments.orderId)?.shopProducts.orEmpty()
        val shopped = products.count { it.status != ShoppingStatus.NOT_SHOPPED }
        if (shopped == 0) return false
        tracker.trackStopShoppingPress(
            element = element,
            orderId = arguments.orderId,
            quantity = shopped,
            totalShorted = products.count { it.status == ShoppingStatus.SHORT },
            totalSubbed = products.count { it.status == ShoppingStatus.SUBSTITUTED },
        )
        return true
    }

    fun onDismissClicked(element: DismissElement) {
        tracker.trackDismissShoppingList(arguments.orderId, element)
    }

    fun handleBackPressed() {
        viewModelScope.launch {
            if (!trackStopEvent(StopElement.BACK_PRESS)) onDismissClicked(DismissElement.BACK_BUTTON)
            events.emit(ShopNavigationEvent.Close)
        }
    }

    sealed class ShoppingAction {
        abstract val item: ShopItem

        data class ItemShopped(override val item: ShopItem) : ShoppingAction()
        data class ItemUnShopped(override val item: ShopItem) : ShoppingAction()
        data class ItemShorted(override val item: ShopItem) : ShoppingAction()
        data class ItemSubstituted(override val item: ShopItem) : ShoppingAction()
        data class ItemLocationMap(override val item: ShopItem) : ShoppingAction()
        data class ItemDetails(override val item: ShopItem) : ShoppingAction()
    }

    sealed class FilterTab {
        abstract val count: Int
        abstract val title: UiText

        data class UnShopped(override val count: Int = 0) : FilterTab() {
            override val title: UiText get() = resource(R.string.shop_filter_tab_unshopped, count)
        }

        data class Shopped(override val count: Int = 0) : FilterTab() {
            override val title: UiText get() = resource(R.string.shop_filter_tab_shopped, count)
        }

        fun toFavorTab(): FavorTab = FavorTab(title)
    }
}
