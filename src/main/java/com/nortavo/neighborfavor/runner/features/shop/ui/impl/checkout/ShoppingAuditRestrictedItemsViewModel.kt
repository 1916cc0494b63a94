/*
 * Drives the screen that lists restricted products to remove during a shopping audit, using the
 * order id and customer details read from the navigation route. It combines the order, the
 * removable products, contact options and chat details into one UI state through the mapper.
 * Button, chat and menu handlers send analytics, and some of them also emit one-shot navigation
 * events on a shared flow. After the removal call returns, the audit screen replaces this one on
 * the back stack.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import androidx.navigation.toRoute
import app.chat.ChatDetails
import app.chat.ChatEvent
import app.flow.CoroutineLauncher.launch
import app.flow.FlowHelpers.stateInViewModelDefault
import app.contact.ContactChannelSource
import app.profile.createAvatar
import app.shop.audit.RestrictedItemsAnalytics
import app.shop2.ShopOrderRepository
import app.shopping.scaffold.ActionButtonHolder
import app.shopping.scaffold.MenuItem
import checkout.mapping.RemovableItemsMapper
import network.ApiResponse
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProduct
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ChatDetailsUseCase
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopMenuItems
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditRestrictedItemsDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingEventDispatcher
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopNavigationEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.toSubstitutionPreference
import com.nortavo.neighborfavor.runner.tools.navigation.NavigationAnimationIds
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class ShoppingAuditRestrictedItemsViewModel(
    savedStateHandle: SavedStateHandle,
    private val shoppingEventsDispatcher: ShoppingEventDispatcher,
    private val restrictedItemStateMapper: RemovableItemsMapper,
    private val getRemovableRestrictedProductsUseCase: GetRemovableRestrictedProductsUseCase,
    private val removeRestrictedProductsUseCase: RemoveRestrictedProductsUseCase,
    private val shoppingRepository: ShopOrderRepository,
    shopCommunicationDataProvider: ContactChannelSource,
    chatDetailsUseCase: ChatDetailsUseCase,
    private val shoppingAuditRestrictedItemsAnalyticsTracker: RestrictedItemsAnalytics,
) : ViewModel() {
    /**
     * The saved state must hold this destination's route arguments, because every handler and flow
     * below reads the order id and customer fields from here.
     */
    private val params: ShoppingAuditRestrictedItemsDestination =
        savedStateHandle.toRoute<ShoppingAuditRestrictedItemsDestination>()

    /**
     * The flow has no replay and no buffer, so an event emitted while nothing collects is dropped,
     * and emit waits while collectors receive it.
     */
    private val _events = MutableSharedFlow<ShopNavigationEvent>()
    val events: SharedFlow<ShopNavigationEvent> = _events.asSharedFlow()

    /**
     * Built from route data alone, so the initial state can show the customer before any flow
     * emits.
     */
    private val chatDetails: ChatDetails =
        createAvatar(params.customerFirstName, params.customerLastName, params.customerImageUrl, isCallAllowed = true)

    /**
     * combine emits nothing until each of the four sources has emitted once, and the initial value
     * stays visible until then.
     */
    val uiState: StateFlow<ShoppingAuditRestrictedItemsState> = combine(
        flow = shoppingRepository.getOrderDetails(params.orderId),
        flow2 = flow { emit(getRemovableRestrictedProductsUseCase(params.orderId)) }
            .onStart { emit(listOf()) },
        flow3 = shopCommunicationDataProvider.observeContactOptions()
            .onStart { emit(emptyList()) },
        flow4 = chatDetailsUseCase(params),
    ) { apiResponse: ApiResponse<ShopOrder>, items: List<ShopProduct>, contactOptions: List<ContactOption?>, chat: ChatDetails ->
        restrictedItemStateMapper.toItemsState(
            removableRestrictedProducts = items,
            chatDetails = chat,
            contactOptions = contactOptions.filterNotNull(),
            externalOrderId = apiResponse.dataOrNull()?.externalOrderId,
        )
    }.stateInViewModelDefault(
        viewModelScope,
        initialValue = ShoppingAuditRestrictedItemsState(
            itemsToRemove = listOf(),
            chatDetails = chatDetails
        )
    )

    fun dispatchChatBannerAction(chatBannerAction: ChatEvent) {
        shoppingEventsDispatcher.onCustomerContact(chatBannerAction)
    }

    /**
     * Only the Action variant removes items, and any other holder is ignored. Analytics is sent
     * before removal starts, so it is recorded even if the coroutine is cancelled.
     */
    fun onBottomBarClicked(action: ActionButtonHolder) {
        if (action is ActionButtonHolder.Action) {
            shoppingAuditRestrictedItemsAnalyticsTracker.trackRemoveItems(params.orderId)
            // Navigation is requested only after the removal call returns, so the audit screen
            // opens after the removal has run.
            viewModelScope.launch {
                removeRestrictedProductsUseCase(params.orderId)
                navigateToAudit()
            }
        }
    }

    /**
     * The customer-contact event is dispatched at once, and the analytics below waits for the
     * order lookup.
     */
    fun onChatBarClicked(chatBannerAction: ChatEvent) {
        dispatchChatBannerAction(chatBannerAction)

        viewModelScope.launch {
            val shopOrder = shoppingRepository.getShopOrder(params.orderId)
            // A missing order gives a null contact type, which is still passed on to the
            // preference conversion.
            val contactType = shopOrder?.contactType

            when (chatBannerAction) {
                is ChatEvent.Call -> {
                    shoppingAuditRestrictedItemsAnalyticsTracker.callCustomerPress(
                        orderId = params.orderId,
                        substitutionPreference = contactType.toSubstitutionPreference()
                    )
                }
                is ChatEvent.Chat -> {
                    shoppingAuditRestrictedItemsAnalyticsTracker.chatCustomerPress(
                        orderId = params.orderId,
                        substitutionPreference = contactType.toSubstitutionPreference()
                    )
                }
            }
        }
    }

    /**
     * The menu helper maps the item to both the navigation event and the analytics type, so the
     * two stay in step.
     */
    fun onMenuItemSelected(menuItem: MenuItem) {
        val (resultEvent, analyticsType) = ShopMenuItems.toKebabMenuEvent(menuItem, params)
        shoppingAuditRestrictedItemsAnalyticsTracker.kebabMenuItemPress(analyticsType, params.orderId)
        viewModelScope.launch { _events.emit(resultEvent) }
    }

    /**
     * Only expanding the notes is tracked, and collapsing them does nothing.
     */
    fun onExpandedChanged(isExpanded: Boolean) {
        if (isExpanded) {
            shoppingAuditRestrictedItemsAnalyticsTracker.shoppingOrderNotesPress(params.orderId)
        }
    }

    fun onNavSelection() {
        viewModelScope.launch {
            _events.emit(ShopNavigationEvent.Close)
        }
    }

    /**
     * Builds a new audit route from this screen's order id and customer fields, then emits it on
     * its own coroutine.
     */
    private fun navigateToAudit() {
        viewModelScope.launch {
            _events.emit(
                ShopNavigationEvent.Navigate(
                    route = ShoppingAuditDestination(
                        orderId = params.orderId,
                        customerFirstName = params.customerFirstName,
                        customerLastName = params.customerLastName,
                        customerImageUrl = params.customerImageUrl,
                    ),
                    navOptions = navOptions {
                        // Drops this screen from the back stack
                        popUpTo<ShoppingAuditRestrictedItemsDestination> {
                            // With inclusive set, this screen is popped as well, so pressing back
                            // from the audit does not return to the removal list.
                            inclusive = true
                        }

                        anim {
                            enter = NavigationAnimationIds.fade_in
                            exit = NavigationAnimationIds.fade_out
                        }
                    }
                )
            )
        }

    }
}
