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
import app.chat.ChatEvent
import app.contact.ContactChannelSource
import app.chat.ChatDetails
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import network.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import app.shopping.scaffold.ActionButtonHolder
import app.shopping.scaffold.MenuItem
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrderStage
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.AdvanceShopStageUseCase
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ChatDetailsUseCase
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopMenuItems
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditPrepDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingEventDispatcher
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingItemDetailsDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopDialogEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.flow.FlowHelpers
import app.profile.createAvatar
import app.shop.state.ShopItemsMapper
import app.shop.state.ShopScreenState
import app.shop2.isBelritraExpress
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopItemMapper
import feature.flags.FlagStore

/** Shopping list of one order: item actions, tabs, and leaving the list. */
@HiltViewModel
class ShoppingListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val shoppingRepository: ShopOrderRepository,
    analyticsTracker: AnalyticsTracker,
    shopCommunicationDataProvider: ContactChannelSource,
    chatDetailsUseCase: ChatDetailsUseCase,
    private val shoppingEventsDispatcher: ShoppingEventDispatcher,
    val featureFlags: FlagStore,
) : ViewModel() {

    val arguments: ShoppingListDestination = savedStateHandle.toRoute<ShoppingListDestination>()

    private val tracker = ShoppingListAnalyticsTracker(analyticsTracker)

    val events = MutableSharedFlow<ShopNavigationEvent>()

    private val advanceShopStage = AdvanceShopStageUseCase(shoppingRepository)

    /** The tab shown, to-shop first. */
    val selectedFilterTab = MutableStateFlow<FilterTab>(FilterTab.UnShopped())

    /** The last status an item was moved to, so the lists can scroll to show the change. */
    val itemStatusChanged = MutableStateFlow(ShopDialogEvent.ItemStatusChanged(null))

    /** Flipped by a retry; each change loads the order again. */
    private val refreshStream = MutableStateFlow(false)

    /** True while an item's change is on its way to the order. */
    private val itemActionInProgress = MutableStateFlow(false)

    /** Support contact options, empty until they arrive. */
    private val contactOptions: Flow<List<ContactOption>> =
        shopCommunicationDataProvider.observeContactOptions().map { it.filterNotNull() }.onStart { emit(emptyList()) }

    /** The customer's chat details for the chat bar. */
    private val chatDetails: Flow<ChatDetails> = chatDetailsUseCase(arguments, arguments.isHebExpress)

    private val stateFactory = ShopListStateFactory(ShopItemsMapper(ShopItemMapper()))

    /** The list screen's state: loading until the order, contact options and chat details have arrived. */
    val uiState: StateFlow<ShopScreenState> = with(FlowHelpers) {
        refreshStream.transformLatest(FlatMapLatestLambda(this@ShoppingListViewModel))
            .map { it as ShopScreenState }
            .stateInViewModelDefault(
                viewModelScope,
                ShopScreenState.Loading(
                    isForShopHebExpress = arguments.isHebExpress,
                    isForHebExpressScannerExperiment = featureFlags.isBelritraExpress(arguments.isHebExpress),
                    chatDetails = createAvatar(
                        arguments.customerFirstName,
                        arguments.customerLastName,
                        arguments.customerImageUrl,
                        isCallAllowed = !arguments.isHebExpress,
                    ),
                    overFlowMenuItems = emptyList(),
                )
            )
    }

    /** The order as it comes; each item status the repository writes becomes the last change. */
    internal fun withItemUpdates(order: Flow<ApiResponse<ShopOrder>>): Flow<ApiResponse<ShopOrder>> = channelFlow {
        launch {
            shoppingRepository.observeShoppingStatus().collect { status ->
                itemStatusChanged.update { ShopDialogEvent.ItemStatusChanged(status) }
            }
        }
        order.collect { send(it) }
    }

    /** The order with the tab shown. */
    internal fun withItemSelections(order: Flow<ApiResponse<ShopOrder>>): Flow<Pair<ApiResponse<ShopOrder>, FilterTab>> =
        combine(order, selectedFilterTab) { response, tab -> response to tab }

    /** Adds whether an item's change is in progress (the overlay loader). */
    internal fun withLoadingState(
        selection: Flow<Pair<ApiResponse<ShopOrder>, FilterTab>>
    ): Flow<Triple<ApiResponse<ShopOrder>, FilterTab, Boolean>> =
        combine(selection, itemActionInProgress) { (response, tab), loading -> Triple(response, tab, loading) }

    internal fun toShoppingUiState(
        inputs: Flow<Triple<ApiResponse<ShopOrder>, FilterTab, Boolean>>
    ): Flow<ShopScreenState> =
        combine(inputs, contactOptions, chatDetails) { (response, tab, loading), options, chat ->
            stateFactory.createState(
                hebExpressFlag = arguments.isHebExpress,
                hebExpressScannerFlag = featureFlags.isBelritraExpress(arguments.isHebExpress),
                selectedFilterTab = tab,
                chatDetails = chat,
                orderResponse = response,
                contactOptions = options,
                errorCounterForShopSupport = 0,
                isShoppingTipsFlag = true,
                showOverlayLoader = loading,
            )
        }

    fun selectTab(tab: FilterTab) = selectedFilterTab.update { tab }

    /** Loads the order again (the error screen's retry). */
    fun toggleRefresh() = refreshStream.update { !it }

    /**
     * Shopped, short and undo change the item in the order; the other actions open the item.
     */
    fun onAction(action: ShoppingAction) {
        viewModelScope.launch {
            val productId = action.item.id
            when (action) {
                is ShoppingAction.ItemShopped -> changeItem { shoppingRepository.pickItem(arguments.orderId, productId) }
                is ShoppingAction.ItemShorted -> changeItem { shoppingRepository.shortItem(arguments.orderId, productId, cacheOnly = false) }
                is ShoppingAction.ItemUnShopped -> changeItem { shoppingRepository.unShoppedItem(arguments.orderId, productId, cacheOnly = false) }
                is ShoppingAction.ItemLocationMap -> events.emit(ShopDialogEvent.ShowItemLocationOnMap(action.item))
                is ShoppingAction.ItemSubstituted, is ShoppingAction.ItemDetails -> openItem(action.item)
            }
        }
    }

    private suspend fun changeItem(change: suspend () -> Unit) {
        itemActionInProgress.value = true
        try {
            change()
        } finally {
            itemActionInProgress.value = false
        }
    }

    fun onItemClick(item: ShopItem) {
        viewModelScope.launch { openItem(item) }
    }

    private suspend fun openItem(item: ShopItem) {
        events.emit(
            ShopNavigationEvent.Navigate(
                ShoppingItemDetailsDestination(
                    orderId = arguments.orderId,
                    productId = item.id,
                    customerFirstName = arguments.customerFirstName,
                    customerLastName = arguments.customerLastName,
                    customerImageUrl = arguments.customerImageUrl,
                    isExpress = arguments.isHebExpress,
                    isHebExpressScannerExperiment = false,
                ),
                null,
            )
        )
    }

    /** The all-shopped banner moves the order to the cart review. */
    fun onBottomBarClicked(action: ActionButtonHolder) {
        if (action !is ActionButtonHolder.Action) return
        viewModelScope.launch {
            advanceShopStage(arguments.orderId, from = ShopOrderStage.STARTED, desiredStage = ShopOrderStage.AUDIT_PREP)
            events.emit(
                ShopNavigationEvent.Navigate(
                    ShoppingAuditPrepDestination(
                        orderId = arguments.orderId,
                        customerFirstName = arguments.customerFirstName,
                        customerLastName = arguments.customerLastName,
                        customerImageUrl = arguments.customerImageUrl,
                    ),
                    null,
                )
            )
        }
    }

    fun onChatBarClicked(chatEvent: ChatEvent) = shoppingEventsDispatcher.onCustomerContact(chatEvent)

    fun onMenuItemSelected(menuItem: MenuItem) {
        viewModelScope.launch { events.emit(ShopMenuItems.toKebabMenuEvent(menuItem, arguments).first) }
    }

    fun onNotesViewed() {
        viewModelScope.launch { shoppingRepository.shoppingNotesViewed(arguments.orderId) }
    }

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
