/*
 * Runs the checkout audit screen for one order, whose id and customer name and image fields come
 * from the navigation route held in the SavedStateHandle. The screen state combines the order
 * details, the QR code lookup result, the contact options and the chat details through
 * auditStateMapper. Polling the audit outcome either moves the order from AUDIT to COMPLETED and
 * opens the success screen, or opens the restricted-items screen when removable restricted
 * products exist. A PIN bypass verifies the PIN, reports its progress through byPassAuditFlow, and
 * on success takes the same completion path. Navigation and close requests leave through the
 * events flow for the UI to collect.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import app.shop.audit.ShopAuditAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import androidx.navigation.toRoute
import checkout.mapping.AuditStateMapper
import app.chat.ChatDetails
import app.chat.ChatEvent
import com.nortavo.neighborfavor.runner.features.shop.data.api.AuditResultTerminalError
import com.nortavo.neighborfavor.runner.features.shop.data.api.AuditResultUnknownError
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrderStage
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.AdvanceShopStageUseCase
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ChatDetailsUseCase
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopMenuItems
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditRestrictedItemsDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditSuccessDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingEventDispatcher
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.DialogEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ErrorEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopNavigationEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.toSubstitutionPreference
import com.nortavo.neighborfavor.runner.tools.navigation.NavigationAnimationIds
import app.contact.ContactChannelSource
import app.flow.CoroutineLauncher.launchCoroutine
import app.flow.FlowHelpers.toStateFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import logging.Logger
import app.profile.createAvatar
import app.shopping.scaffold.ActionButtonHolder
import app.shopping.scaffold.MenuItem
import app.shop2.QRCode
import app.shop2.ShopOrderRepository

class ShoppingAuditViewModel(
    savedStateHandle: SavedStateHandle,
    private val shoppingEventsDispatcher: ShoppingEventDispatcher,
    private val shoppingRepository: ShopOrderRepository,
    private val auditStateMapper: AuditStateMapper,
    private val pollAuditResultUseCase: PollAuditResultUseCase,
    private val getRemovableRestrictedProductsUseCase: GetRemovableRestrictedProductsUseCase,
    private val advanceShopStageUseCase: AdvanceShopStageUseCase,
    shopCommunicationDataProvider: ContactChannelSource,
    chatDetailsUseCase: ChatDetailsUseCase,
    private val shoppingAuditAnalyticsTracker: ShopAuditAnalytics,
) : ViewModel() {

    companion object {
        /**
         * Pause in milliseconds before navigating; it applies only when onAuditSuccessful gets
         * delayNavigation = true.
         */
        private const val NAVIGATION_DELAY = 200L
        /**
         * How long PIN verification may run, in milliseconds, before the Loading state is shown.
         */
        private const val AUDIT_BY_PASS_LOADING_DELAY = 1000L
        /**
         * Step of the wait loop in emitStateIfJobDelayed; with the 1000 ms limit the loop checks
         * the job at most 10 times.
         */
        private const val MS_100 = 100L
    }

    private val params: ShoppingAuditDestination =
        savedStateHandle.toRoute<ShoppingAuditDestination>()

    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it. For that reason every emit here runs in a
     * launched coroutine or in suspending code.
     */
    private val _events = MutableSharedFlow<ShopNavigationEvent>()
    val events = _events.asSharedFlow()

    /**
     * Only the flips matter: refreshAudit toggles the value so each refresh is a new value,
     * because a StateFlow skips a value equal to the current one.
     */
    private val refreshStream = MutableStateFlow(false)

    /**
     * A null value means the QR lookup is running. Success holds the code, and failure holds the
     * thrown error, including the IllegalStateException that checkNotNull raises when the
     * repository returns null.
     */
    private val reviewCart = MutableStateFlow<Result<QRCode>?>(null)

    /**
     * Keeps a second polling collection from starting while one is still active.
     */
    private var pollingJob: Job? = null

    /**
     * Built from the route fields alone, so the initial Loading state can show the customer before
     * any source has emitted.
     */
    private val chatDetails: ChatDetails =
        createAvatar(
            firstName = params.customerFirstName,
            lastName = params.customerLastName,
            customerImageUrl = params.customerImageUrl,
            isCallAllowed = true,
        )

    /**
     * Moves from Input to Error or Success, with Loading in between only when verification is
     * slow; bypassAudit returns it to Input.
     */
    val byPassAuditFlow: MutableStateFlow<PinVerificationState> =
        MutableStateFlow(PinVerificationState.Input)

    /**
     * Initializers run in textual order, so this runs before uiState exists; that works because
     * reviewCart is a StateFlow and combine reads its latest value once collected.
     */
    init {
        launchPerformReview()
    }

    /**
     * combine waits for a first value from each of the four sources; the empty list from onStart
     * keeps the contact options from holding it back.
     */
    val uiState: StateFlow<ShoppingCheckoutState> = combine(
        refreshStream.flatMapLatest {
            // Each flip of refreshStream cancels the running order-details collection and starts a
            // new one.
            shoppingRepository.getOrderDetails(params.orderId)
        },
        reviewCart,
        shopCommunicationDataProvider.observeContactOptions()
            .onStart { emit(listOf()) },
        chatDetailsUseCase(params),
    ) { shoppingStatus, review, contactOptions, chatDetails ->
        auditStateMapper.toAuditState(
            shopOrderResponse = shoppingStatus,
            auditResult = review,
            chatDetails = chatDetails,
            contactOptions = contactOptions.filterNotNull(),
        )
    }.toStateFlow(
        scope = viewModelScope,
        initialValue = ShoppingCheckoutState.Loading(chatDetails),
    )

    /**
     * If advancing the stage throws, the exception reaches the caller and navigation is skipped.
     */
    private suspend fun onAuditSuccessful(delayNavigation: Boolean) {
        advanceShopStageUseCase(
            params.orderId,
            ShopOrderStage.AUDIT,
            ShopOrderStage.COMPLETED,
            true,
        )
        // Polling passes false and the PIN path passes true, so only a bypass waits 200 ms before
        // navigating.
        if (delayNavigation) {
            delay(NAVIGATION_DELAY)
        }
        navigateToBagItems()
    }

    /**
     * Resetting the value to null first lets the mapper show loading again on a refresh.
     * CancellationException is rethrown so that cancelling the scope is not stored as a failed
     * lookup.
     */
    private fun launchPerformReview() {
        viewModelScope.launchCoroutine {
            reviewCart.update { null }
            val result = try {
                Result.success(checkNotNull(shoppingRepository.getQrCode(params.orderId)))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            reviewCart.update { result }
        }
    }

    private fun pollAuditResult() {
        val pollingJob = this.pollingJob
        // A finished or cancelled job lets polling start again; only a job that is still active
        // blocks it.
        if (pollingJob != null && pollingJob.isActive) {
            Logger.warn("pollAuditResult - poling job is already active")
            return
        }

        Logger.warn("pollAuditResult - ${params.orderId}")
        this.pollingJob = pollAuditResultUseCase(orderId = params.orderId)
            .onEach {
                // Each emitted result is handled in order. A pass completes the audit with no
                // navigation delay.
                if (it.isPassed) {
                    onAuditSuccessful(false)
                } else {
                    // On a failure the screen changes only when removable restricted items exist;
                    // otherwise it logs and waits for the next result.
                    val items = getRemovableRestrictedProductsUseCase(params.orderId)
                    if (items.isNotEmpty()) {
                        navigateToRestrictedItems()
                    } else {
                        Logger.warn("pollAuditResult is failing but no restricted items found.")
                    }
                }
            }
            .catch {
                // catch ends the flow, so polling stops here. A terminal error closes the screen,
                // an unknown error raises an error event whose primary action runs refreshAudit,
                // and any other error type is only logged.
                Logger.debug("pollAuditResult catch error: $it")

                when (it) {
                    is AuditResultTerminalError ->
                        _events.emit(ShopNavigationEvent.Close)

                    is AuditResultUnknownError ->
                        _events.emit(ErrorEvent.UnknownError)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Polls the job every 100 ms without waiting for it to finish. Example with a limit of 1000: a
     * job done at 350 ms is seen inactive after the 400 ms tick and nothing is emitted. A job
     * still running after 10 ticks gets the state emitted. A limit of 250 waits up to 300 ms.
     */
    private suspend fun emitStateIfJobDelayed(
        stateFlow: MutableStateFlow<PinVerificationState>,
        stateToEmit: PinVerificationState,
        jobToWaitFor: Job,
        delayLimit: Long,
    ) {
        var timeLeft = delayLimit
        while (timeLeft > 0 && jobToWaitFor.isActive) {
            delay(MS_100)
            timeLeft -= MS_100
        }
        // Job still running after the limit: emit the given state
        if (jobToWaitFor.isActive) {
            stateFlow.update { stateToEmit }
        }
    }

    /**
     * Replaces the audit screen with the success screen and fades between them.
     */
    private fun navigateToBagItems() {
        viewModelScope.launchCoroutine {
            _events.emit(
                ShopNavigationEvent.Navigate(
                    route = ShoppingAuditSuccessDestination(
                        orderId = params.orderId,
                        customerFirstName = params.customerFirstName,
                        customerLastName = params.customerLastName,
                        customerImageUrl = params.customerImageUrl,
                    ),
                    navOptions = navOptions {
                        // Inclusive popping removes the audit screen itself, so going back does
                        // not return to it.
                        popUpTo<ShoppingAuditDestination> {
                            inclusive = true
                        }
                        anim {
                            enter = NavigationAnimationIds.fade_in
                            exit = NavigationAnimationIds.fade_out
                        }
                    },
                ),
            )
        }
    }

    /**
     * Same replacement as navigateToBagItems, but the target is the restricted-items screen.
     */
    private fun navigateToRestrictedItems() {
        viewModelScope.launchCoroutine {
            _events.emit(
                ShopNavigationEvent.Navigate(
                    route = ShoppingAuditRestrictedItemsDestination(
                        orderId = params.orderId,
                        customerFirstName = params.customerFirstName,
                        customerLastName = params.customerLastName,
                        customerImageUrl = params.customerImageUrl,
                    ),
                    navOptions = navOptions {
                        popUpTo<ShoppingAuditDestination> {
                            inclusive = true
                        }
                        anim {
                            enter = NavigationAnimationIds.fade_in
                            exit = NavigationAnimationIds.fade_out
                        }
                    },
                ),
            )
        }
    }

    /**
     * Only UnknownError is handled; refreshAudit reloads the QR code and order details but does
     * not restart polling.
     */
    private fun handleDialogEvent(event: DialogEvent) {
        if (event is ErrorEvent.UnknownError) {
            refreshAudit()
        }
    }

    /**
     * No action is handled here, so every ActionButtonHolder is ignored.
     */
    fun handleAction(action: ActionButtonHolder) {
        if (action is ActionButtonHolder.Action) {
            // No action is handled on this screen
        }
    }

    /**
     * The contact event is dispatched at once; the analytics call waits for the shop order lookup.
     * A missing order passes a null contactType to toSubstitutionPreference.
     */
    fun onChatBarClicked(chatBannerAction: ChatEvent) {
        dispatchChatBannerAction(chatBannerAction)
        viewModelScope.launchCoroutine {
            val contactType = shoppingRepository.getShopOrder(params.orderId)?.contactType
            when (chatBannerAction) {
                is ChatEvent.Call ->
                    shoppingAuditAnalyticsTracker.callCustomerPress(
                        orderId = params.orderId,
                        substitutionPreference = contactType.toSubstitutionPreference(),
                    )

                is ChatEvent.Chat ->
                    shoppingAuditAnalyticsTracker.chatCustomerPress(
                        orderId = params.orderId,
                        substitutionPreference = contactType.toSubstitutionPreference(),
                    )
            }
        }
    }

    fun dispatchChatBannerAction(chatBannerAction: ChatEvent) {
        shoppingEventsDispatcher.onCustomerContact(chatBannerAction)
    }

    /**
     * Only the primary button acts; every other dialog action is ignored.
     */
    fun onDialogAction(
        event: DialogEvent,
        action: DialogEvent.DialogActionType,
    ) {
        when (action) {
            DialogEvent.DialogActionType.PRIMARY -> handleDialogEvent(event)
            else -> Unit
        }
    }

    /**
     * Records a manual override for this order.
     */
    fun trackShoppingAudit() {
        shoppingAuditAnalyticsTracker.trackManualOverride(params.orderId)
    }

    /**
     * The menu press is logged before the resulting event is emitted, and the emit runs in a
     * launched coroutine.
     */
    fun onMenuItemSelected(menuItem: MenuItem) {
        val (navEvent, associatedActionId) =
            ShopMenuItems.toKebabMenuEvent(
                menuItem,
                params,
            )
        shoppingAuditAnalyticsTracker.kebabMenuItemPress(
            menuElement = associatedActionId,
            orderId = params.orderId,
        )
        viewModelScope.launchCoroutine { _events.emit(navEvent) }
    }

    /**
     * Only an expansion is tracked; collapsing records nothing.
     */
    fun onNavExpansionChanged(isExpanded: Boolean) {
        if (isExpanded) {
            shoppingAuditAnalyticsTracker.kebabMenuPress(
                orderId = params.orderId,
            )
        }
    }

    fun onNavSelection() {
        viewModelScope.launchCoroutine {
            _events.emit(ShopNavigationEvent.Close)
        }
    }

    /**
     * While a poll is active, repeated calls are ignored by the guard in pollAuditResult.
     */
    fun startPolling() {
        pollAuditResult()
    }

    /**
     * Clears and reloads the QR result, and flips refreshStream so the order details are fetched
     * again.
     */
    fun refreshAudit() {
        launchPerformReview()
        refreshStream.update { !it }
    }

    /**
     * Records a try-again event for this order.
     */
    fun trackAuditOverride() {
        shoppingAuditAnalyticsTracker.trackAuditTryAgain(params.orderId)
    }

    fun overrideAudit(bypassPin: String) {
        viewModelScope.launchCoroutine {
            Logger.debug("overrideAudit(***)")

            // Verification runs concurrently so the timer below can watch it. Wrapping the outcome
            // in Result turns a failed verification into the Error state instead of an exception
            // from await.
            val byPassAsyncJob = async {
                try {
                    shoppingRepository.verifyBypassPin(params.orderId, bypassPin)
                    Result.success(Unit)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            }

            // Show the loading state only if the verification outlasts the limit
            emitStateIfJobDelayed(
                byPassAuditFlow,
                PinVerificationState.Loading,
                byPassAsyncJob,
                AUDIT_BY_PASS_LOADING_DELAY,
            )

            // If the job outlasted the limit, Loading is showing while this waits for the job to
            // finish.
            val result = byPassAsyncJob.await()
            if (result.isFailure) {
                byPassAuditFlow.update { PinVerificationState.Error }
            } else {
                byPassAuditFlow.update { PinVerificationState.Success }

                // Success is published before completion, which then waits 200 ms before
                // navigating.
                onAuditSuccessful(true)
            }
        }
    }

    fun bypassAudit() {
        // Returns the PIN flow to Input, for example so a PIN can be entered again after Error.
        byPassAuditFlow.update { PinVerificationState.Input }
    }
}
