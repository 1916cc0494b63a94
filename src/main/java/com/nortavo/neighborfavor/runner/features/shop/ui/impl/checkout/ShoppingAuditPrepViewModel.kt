/*
 * Runs the audit-prep step of a shop order. It reads the order id and customer fields from the
 * saved navigation route and builds the screen state by combining order details, contact options
 * and chat details through the checkout mapper. User actions become analytics calls and one-shot
 * navigation events on events. Both exits, to the audit or back to the shopping list, first
 * advance the order stage and then emit a Navigate event that removes this destination from the
 * back stack.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import app.shop.audit.ShopAuditPrepAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import androidx.navigation.toRoute
import app.chat.ChatEvent
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrderStage
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.AdvanceShopStageUseCase
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ChatDetailsUseCase
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopMenuItems
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditPrepDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingEventDispatcher
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingListDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopNavigationEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.toSubstitutionPreference
import com.nortavo.neighborfavor.runner.tools.navigation.NavigationAnimationIds
import app.contact.ContactChannelSource
import app.flow.CoroutineLauncher as CoroutineHelpers
import app.flow.FlowHelpers
import kotlinx.coroutines.flow.*
import checkout.mapping.CheckoutStateMapper
import app.profile.createAvatar
import app.shopping.scaffold.ActionButtonHolder
import app.shopping.scaffold.MenuItem
import app.shop2.ShopOrderRepository

class ShoppingAuditPrepViewModel(
    savedStateHandle: SavedStateHandle,
    private val shoppingEventsDispatcher: ShoppingEventDispatcher,
    private val shoppingRepository: ShopOrderRepository,
    private val auditPrepStateMapper: CheckoutStateMapper,
    shopCommunicationDataProvider: ContactChannelSource,
    private val advanceShopStageUseCase: AdvanceShopStageUseCase,
    chatDetailsUseCase: ChatDetailsUseCase,
    private val shoppingAuditPrepAnalyticsTracker: ShopAuditPrepAnalytics
) : ViewModel() {
    /**
     * Decoded once from the saved state. Every order id and customer field used below comes from
     * this route object.
     */
    private val params = savedStateHandle.toRoute<ShoppingAuditPrepDestination>()

    /**
     * A default MutableSharedFlow keeps no replay and no buffer. emit suspends until current
     * collectors take the event, and with no collector the event is dropped.
     */
    private val _events = MutableSharedFlow<ShopNavigationEvent>()
    val events: SharedFlow<ShopNavigationEvent> = _events.asSharedFlow()

    /**
     * Only changes to this value matter, not the value itself. Because a StateFlow skips equal
     * values, toggling makes each toggleRefresh call emit something new, so flatMapLatest cancels
     * the running getOrderDetails subscription and starts a fresh one.
     */
    private val refreshStream = MutableStateFlow(false)

    /**
     * Used only for the Loading initial value, so the customer avatar can show before any order
     * data arrives. Calls are allowed here.
     */
    private val chatDetails =
        createAvatar(
            params.customerFirstName,
            params.customerLastName,
            params.customerImageUrl,
            isCallAllowed = true
        )

    // Every refresh toggle re-subscribes to the order; contact options start out empty
    val uiState: StateFlow<ShoppingAuditState> =
        with(FlowHelpers) {
            // combine emits only after all three flows have produced a value, so a slow order or
            // chat-details flow keeps the screen in Loading. Null contact channels are removed
            // before mapping.
            combine(
                refreshStream.flatMapLatest { shoppingRepository.getOrderDetails(params.orderId) },
                shopCommunicationDataProvider.observeContactOptions().onStart { emit(emptyList()) },
                chatDetailsUseCase(params)
            ) { response, contactChannels, chatDetails ->
                auditPrepStateMapper.toCheckoutState(response, chatDetails, contactChannels.filterNotNull())
            }.toStateFlow(
                scope = viewModelScope,
                initialValue = ShoppingAuditState.Loading(chatDetails = chatDetails)
            )
        }

    /**
     * Only the Action case does anything. Analytics is recorded before the coroutine that changes
     * the stage and navigates is launched.
     */
    fun onAction(action: ActionButtonHolder) {
        when (action) {
            is ActionButtonHolder.Action -> {
                shoppingAuditPrepAnalyticsTracker.trackCompleteShopping(params.orderId)
                navigateToAudit()
            }
        }
    }

    fun onChatBarClicked(chatBannerAction: ChatEvent) {
        // The contact action is dispatched right away, so it is not held up by the repository
        // lookup in the coroutine below.
        dispatchChatBannerAction(chatBannerAction)
        with(CoroutineHelpers) {
            viewModelScope.launchJob {
                // Despite its name, this holds the order's contactType. It is null when
                // getShopOrder returns null, and it is passed to toSubstitutionPreference as is.
                val orderStatus = shoppingRepository.getShopOrder(params.orderId)?.contactType
                when (chatBannerAction) {
                    is ChatEvent.Call -> {
                        shoppingAuditPrepAnalyticsTracker.callCustomerPress(
                            orderId = params.orderId,
                            substitutionPreference = orderStatus.toSubstitutionPreference()
                        )
                    }

                    is ChatEvent.Chat -> {
                        shoppingAuditPrepAnalyticsTracker.chatCustomerPress(
                            orderId = params.orderId,
                            substitutionPreference = orderStatus.toSubstitutionPreference()
                        )
                    }
                }
            }
        }
    }

    fun dispatchChatBannerAction(chatBannerAction: ChatEvent) {
        shoppingEventsDispatcher.onCustomerContact(chatBannerAction)
    }

    /**
     * CLICK EVENTS
     */
    fun onMenuItemSelected(menuItem: MenuItem) {
        // Returns a pair. The navigation event is emitted below, and the menu element is reported
        // to analytics.
        val (navEvent, kebabMenuElement) = ShopMenuItems.toKebabMenuEvent(
            menuItem,
            destination = params
        )

        shoppingAuditPrepAnalyticsTracker.kebabMenuItemPress(
            kebabMenuElement,
            orderId = params.orderId
        )

        // Emitting runs in a coroutine because emit on the shared flow suspends until collectors
        // receive the event.
        with(CoroutineHelpers) {
            viewModelScope.launchJob {
                _events.emit(navEvent)
            }
        }
    }

    fun onExpandedChanged(isExpanded: Boolean) {

        // Only opening the menu is tracked. Collapsing it records nothing.
        if (isExpanded) {
            shoppingAuditPrepAnalyticsTracker.kebabMenuPress(
                orderId = params.orderId
            )
        }
    }

    fun onNavSelection() {
        with(CoroutineHelpers) {
            viewModelScope.launchJob {
                // Close is sent through the same event stream as navigation, so the screen's
                // collector decides how to leave.
                _events.emit(ShopNavigationEvent.Close)
            }
        }
    }

    /**
     * REFRESH EVENTS
     */
    fun toggleRefresh() = refreshStream.update { !it }

    /**
     * OTHER HELPERS
     */
    private fun navigateToAudit() {
        with(CoroutineHelpers) {
            viewModelScope.launchJob {
                // This call suspends, and the Navigate event is emitted only after it returns.
                // Unlike updateItems, this call passes enforce = true.
                advanceShopStageUseCase(
                    orderId = params.orderId,
                    from = ShopOrderStage.AUDIT_PREP,
                    desiredStage = ShopOrderStage.AUDIT,
                    enforce = true
                )

                _events.emit(
                    ShopNavigationEvent.Navigate(
                        route = ShoppingAuditDestination(
                            orderId = params.orderId,
                            customerFirstName = params.customerFirstName,
                            customerLastName = params.customerLastName,
                            customerImageUrl = params.customerImageUrl
                        ),
                        navOptions = navOptions {
                            // inclusive removes audit prep itself from the back stack, so pressing
                            // back from the audit does not return to this screen.
                            popUpTo<ShoppingAuditPrepDestination> {
                                inclusive = true
                            }

                            // The same fade pair is used for both exits from this screen.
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

    fun updateItems() {
        // Analytics is recorded before the coroutine starts, so it runs even if the stage change
        // later fails.
        shoppingAuditPrepAnalyticsTracker.trackUpdateItems(params.orderId)
        with(CoroutineHelpers) {
            viewModelScope.launchJob {
                // Moves the order backwards, from AUDIT_PREP to STARTED, so items can be edited
                // again. No enforce argument is passed, unlike the forward move to AUDIT.
                advanceShopStageUseCase(
                    orderId = params.orderId,
                    from = ShopOrderStage.AUDIT_PREP,
                    desiredStage = ShopOrderStage.STARTED
                )

                // Goes back to the shopping list with completed items hidden and isHebExpress set
                // to true. The audit-prep destination is removed from the back stack.
                _events.emit(
                    ShopNavigationEvent.Navigate(
                        route = ShoppingListDestination(
                            orderId = params.orderId,
                            showCompletedList = false,
                            customerFirstName = params.customerFirstName,
                            customerLastName = params.customerLastName,
                            customerImageUrl = params.customerImageUrl,
                            isHebExpress = true
                        ),
                        navOptions = navOptions {
                            // With inclusive set, pressing back from the shopping list skips this
                            // screen.
                            popUpTo<ShoppingAuditPrepDestination> {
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
}
