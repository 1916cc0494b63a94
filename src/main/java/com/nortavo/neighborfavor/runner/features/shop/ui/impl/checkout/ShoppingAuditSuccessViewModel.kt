/*
 * Backs the screen shown after a shopping audit succeeds, for the order named in the navigation
 * route. It builds the screen state by combining a loading flag, the customer's contact options,
 * the stored shop order and chat details. User actions either progress the order or emit
 * navigation events through a shared flow, and most actions also report to the audit-success
 * analytics tracker.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.ChatEvent
import app.profile.createAvatar
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ChatDetailsUseCase
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditSuccessDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingEventDispatcher
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopMenuItems
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ErrorEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopNavigationEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.toSubstitutionPreference
import app.flow.CoroutineLauncher.launchCoroutine
import app.flow.FlowHelpers.stateInViewModelDefault
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import logging.Logger
import app.shop.audit.AuditSuccessAnalytics
import app.shop2.ShopOrderRepository
import app.contact.ContactChannelSource
import app.contact.OrderStatusSource
import app.shopping.scaffold.ActionButtonHolder
import app.shopping.scaffold.MenuItem as ScaffoldMenuItem

class ShoppingAuditSuccessViewModel(
    savedStateHandle: SavedStateHandle,
    private val shoppingEventsDispatcher: ShoppingEventDispatcher,
    private val progressShoppingFavor: OrderStatusSource,
    shopCommunicationDataProvider: ContactChannelSource,
    private val shoppingRepository: ShopOrderRepository,
    chatDetailsUseCase: ChatDetailsUseCase,
    private val shoppingAuditSuccessAnalyticsTracker: AuditSuccessAnalytics,
) : ViewModel() {
    /**
     * Route arguments are decoded once; their orderId keys every repository, status and analytics
     * call below.
     */
    private val params = savedStateHandle.toRoute<ShoppingAuditSuccessDestination>()

    /**
     * No replay, so an event emitted while nothing is collecting is dropped rather than delivered
     * later.
     */
    private val _events = MutableSharedFlow<ShopNavigationEvent>()
    val events = _events.asSharedFlow()

    /**
     * Written only by the bottom-bar flow; read through the combine in uiState.
     */
    private val _isLoading = MutableStateFlow(value = false)
    private val isLoading = _isLoading.asStateFlow()

    /**
     * Built only from route arguments, so it can seed the initial state before any flow below has
     * emitted.
     */
    private val chatDetails =
        createAvatar(
            firstName = params.customerFirstName,
            lastName = params.customerLastName,
            customerImageUrl = params.customerImageUrl,
            isCallAllowed = true,
        )

    /**
     * combine emits nothing until all four flows have emitted at least once, so a slow order
     * lookup or chat stream keeps the initial state on screen. A null order leaves externalOrderId
     * null for the menu builder.
     */
    val uiState: StateFlow<ShoppingAuditSuccessState> =
        combine(
            flow = isLoading,
            // Start with no contact options until the provider emits.
            flow2 = shopCommunicationDataProvider.observeContactOptions().onStart { emit(emptyList<ContactOption>()) },
            flow3 = flow { emit(shoppingRepository.getShopOrder(params.orderId)) },
            flow4 = chatDetailsUseCase.observeChatDetails(args = params),
        ) { isLoading, contactOptions, response, chat ->
            val shopMenuItems =
                ShopMenuItems.buildShopMenuItems(
                    isAuditComplete = true,
                    contactOptions = contactOptions.filterNotNull(),
                    externalOrderId = response?.externalOrderId,
                )

            // Uses the chat details from the use case, replacing the route-built avatar from the
            // initial state.
            ShoppingAuditSuccessState(
                chatDetails = chat,
                menuItems = shopMenuItems,
                isLoading = isLoading,
            )
        }.stateInViewModelDefault(
            scope = viewModelScope,
            initialValue = ShoppingAuditSuccessState(chatDetails),
        )

    /**
     * Other ActionButtonHolder variants are ignored. Each click starts a new collection in
     * viewModelScope, so repeated clicks run side by side.
     */
    fun onBottomBarClicked(action: ActionButtonHolder) {
        if (action is ActionButtonHolder.Action) {
            progressShoppingFavor
                .observeOrder(params.orderId)
                .onStart { _isLoading.emit(value = true) }
                .catch { e ->
                    Logger.error(e, message = "Failed to progress favor on SHOP bags screen")
                    // Cleared before the error event so the screen stops showing progress even if
                    // nothing is collecting events.
                    _isLoading.emit(value = false)
                    _events.emit(ErrorEvent.FailedToProgressFavor)
                }.onEach {
                    // Every order emission clears loading and closes the screen, so the first
                    // update is enough to leave.
                    _isLoading.emit(value = false)
                    _events.emit(ShopNavigationEvent.Close)
                }.launchIn(viewModelScope)
        }
    }

    /**
     * The contact event is dispatched first, so it never waits on the order lookup done for
     * analytics.
     */
    fun onChatBarClicked(chatBannerAction: ChatEvent) {
        dispatchChatBannerAction(chatBannerAction)

        viewModelScope.launchCoroutine {
            // A missing order gives a null contactType, which is still passed to
            // toSubstitutionPreference.
            val contactType = shoppingRepository.getShopOrder(params.orderId)?.contactType

            when (chatBannerAction) {
                is ChatEvent.Call ->
                    shoppingAuditSuccessAnalyticsTracker.callCustomerPress(
                        orderId = params.orderId,
                        substitutionPreference = contactType.toSubstitutionPreference(),
                    )

                is ChatEvent.Chat ->
                    shoppingAuditSuccessAnalyticsTracker.chatCustomerPress(
                        orderId = params.orderId,
                        substitutionPreference = contactType.toSubstitutionPreference(),
                    )
            }
        }
    }

    /**
     * Public as well as used by onChatBarClicked; it sends the event to the dispatcher with no
     * analytics.
     */
    fun dispatchChatBannerAction(chatBannerAction: ChatEvent) {
        shoppingEventsDispatcher.onCustomerContact(chatBannerAction)
    }

    fun onMenuItemSelected(menuItem: ScaffoldMenuItem) {
        // The mapper returns both the navigation event and the menu option reported to analytics.
        val (navigationEvent, kebabMenuOption) = ShopMenuItems.toKebabMenuEvent(menuItem, params)
        // Tracked synchronously, before the navigation event is emitted in a coroutine.
        shoppingAuditSuccessAnalyticsTracker.kebabMenuItemPress(menuElement = kebabMenuOption, orderId = params.orderId)
        viewModelScope.launchCoroutine {
            _events.emit(navigationEvent)
        }
    }

    fun onExpandedChange(isExpanded: Boolean) {
        // Only opening the menu is tracked; collapsing it records nothing.
        if (isExpanded) {
            shoppingAuditSuccessAnalyticsTracker.kebabMenuPress(orderId = params.orderId)
        }
    }

    /**
     * Closes the screen without analytics or any order update.
     */
    fun onNavSelection() {
        viewModelScope.launchCoroutine {
            _events.emit(ShopNavigationEvent.Close)
        }
    }
}
