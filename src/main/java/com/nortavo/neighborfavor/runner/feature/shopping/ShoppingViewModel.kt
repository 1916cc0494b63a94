/*
 * ViewModel for the shopping screen of one order. It reads the order id from saved state and loads
 * that favor, turning it into a contact navigation route that it exposes as state. It also turns
 * incoming contact actions (call, chat, cancel) into one-shot events for the screen. The fetch
 * flow stores each favor it delivers in currentFavor, and the call and chat handlers read it from
 * there, so they emit FavorNotFound until a favor has passed through that flow. A separate
 * collector watches the full favor list and reports when this order leaves it.
 */
package com.nortavo.neighborfavor.runner.feature.shopping

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.CustomerContactPreference
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.model.filterOutLoading2
import com.nortavo.neighborfavor.runner.model.unwrapAll
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.tools.lifecycle.requiredArgument
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import app.contact.ContactAction
import app.contact.ContactActionSource
import app.contact.ContactNavigator
import app.flow.CoroutineLauncher.launchJob
import app.flow.FlowHelpers.stateInViewModelDefault
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.returns.model.FavorSummary
import app.shop2.ShopOrderRepository

class ShoppingViewModel(
    private val favorRepository: FavorRepository,
    private val shopRouter: ContactNavigator,
    savedStateHandle: SavedStateHandle,
    shopEventListener: ContactActionSource,
    private val shopOrderRepository: ShopOrderRepository,
) : ViewModel() {
    companion object {
        const val ARG_ORDER_ID = "arg_order_id"
    }

    sealed class ShoppingState {
        data object Loading : ShoppingState()
        data class Data(val shoppingRoute: NavRoute) : ShoppingState()
    }

    sealed class ShoppingEvent {
        data class GoToChat(val orderId: String) : ShoppingEvent()
        data class ConfirmAndCall(val phoneNumber: String) : ShoppingEvent()
        data class ShowCallWarning(
            val phoneNumber: String,
            val callWarning: FavorSummary
        ) : ShoppingEvent()

        data class ShowChatWarning(
            val orderId: String,
            val chatWarning: FavorSummary
        ) : ShoppingEvent()

        data object FavorNotFound : ShoppingEvent()
        data object ShoppingRouteNotFound : ShoppingEvent()
        data object OrderRemoved : ShoppingEvent()
        data class MissingPhoneNumber(val errorMessageRes: Int) : ShoppingEvent()
        data object OrderCanceled : ShoppingEvent()
    }

    private val orderId: String by savedStateHandle.requiredArgument(ARG_ORDER_ID)
    /**
     * A default MutableSharedFlow has no replay and no buffer. An event emitted while nothing
     * collects is dropped, and with collectors present, emit suspends until they receive it.
     */
    private val _events = MutableSharedFlow<ShoppingEvent>()
    val events = _events.asSharedFlow()

    /**
     * Only the onEach in fetchFavor writes this. It stays null until the first favor arrives, and
     * after a fetch error it keeps its last value.
     */
    private var currentFavor: Favor? = null
    val state = fetchFavor()
        .map { order ->
            try {
                ShoppingState.Data(
                    shopRouter.navigateToContact(
                        orderId = order.favorId,
                        isHebExpress = order.typeCode != 2,
                        customerFirstName = order.customer.forename ?: "",
                        customerLastName = order.customer.surname ?: "",
                        customerImageUrl = if (order.customer.hasImage)
                            order.customer.image
                        else
                            null
                    )
                )
            } catch (exception: IllegalStateException) {
                // When building the route throws IllegalStateException, the error is logged,
                // ShoppingRouteNotFound is emitted and the state falls back to Loading, so the
                // flow keeps running. Other exception types are not caught here.
                Logger.e(exception)
                _events.emit(ShoppingEvent.ShoppingRouteNotFound)
                ShoppingState.Loading
            }
        }
        .stateInViewModelDefault(viewModelScope, initialValue = ShoppingState.Loading)

    init {
        listenForFavorRemoval()

        shopEventListener.actionState().onEach { shopEvent ->
            when (shopEvent) {
                ContactAction.CallCustomer -> callCustomer()
                ContactAction.OpenChat -> openChatWithCustomer()
                // Cancellation is forwarded at once, while call and chat first go through checks
                // against the cached favor.
                ContactAction.OrderCanceled -> _events.emit(ShoppingEvent.OrderCanceled)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The checks run in this order: favor present, then phone present, then a call warning. For
     * example, a favor whose customer has no phone yields MissingPhoneNumber with the
     * call-specific message, and no warning lookup happens.
     */
    private fun callCustomer() {
        viewModelScope.launchJob {
            val favor = currentFavor ?: run {
                _events.emit(ShoppingEvent.FavorNotFound)
                return@launchJob
            }

            val phoneNumber = favor.customer.phone ?: run {
                _events.emit(
                    ShoppingEvent.MissingPhoneNumber(
                        errorMessageRes = R.string.customerContactInfoMissingCall
                    )
                )
                return@launchJob
            }

            // A warning that matches the CALL contact type is sent to the screen with the number,
            // in place of the plain confirm-and-call event.
            val callWarning = favor.findWarningByContactType(CustomerContactPreference.ContactType.CALL)

            if (callWarning == null) {
                _events.emit(ShoppingEvent.ConfirmAndCall(phoneNumber = phoneNumber))
            } else {
                _events.emit(
                    ShoppingEvent.ShowCallWarning(
                        phoneNumber = phoneNumber,
                        callWarning = callWarning
                    )
                )
            }
        }
    }

    private fun openChatWithCustomer() {
        viewModelScope.launchJob {
            val favor = currentFavor ?: run {
                _events.emit(ShoppingEvent.FavorNotFound)
                return@launchJob
            }

            // Unlike calling, chat needs no phone number, only the favor id and a possible TEXT
            // warning.
            val chatWarning = favor.findWarningByContactType(CustomerContactPreference.ContactType.TEXT)

            if (chatWarning == null) {
                _events.emit(ShoppingEvent.GoToChat(orderId = favor.favorId))
            } else {
                _events.emit(
                    ShoppingEvent.ShowChatWarning(
                        orderId = favor.favorId,
                        chatWarning = chatWarning
                    )
                )
            }
        }
    }

    private fun fetchFavor(): Flow<Favor> {
        return favorRepository.getFavor(orderId)
            .filterOutLoading2()
            .unwrapAll()
            .asFlow()
            .catch {
                Logger.error(
                    ShopFetchFavorException(it),
                    "Error fetching Favor"
                )
                _events.emit(ShoppingEvent.FavorNotFound)
            }
            .onEach {
                currentFavor = it
            }
    }

    /**
     * Every list emission that lacks this order id emits OrderRemoved, an empty list included.
     * With no distinct step, the event repeats for each later list that still lacks it.
     */
    private fun listenForFavorRemoval() {
        viewModelScope.launchJob {
            favorRepository.getFavors()
                .filterOutLoading2().unwrapAll().asFlow()
                .map { favors ->
                    favors.firstOrNull { favor -> favor.favorId == orderId }
                }
                .collect { favor ->
                    if (favor == null) {
                        // the favor is no longer in the repository's list
                        _events.emit(ShoppingEvent.OrderRemoved)
                    }
                }
        }
    }

    /**
     * Both calls run one after the other in the same coroutine, so if cancelShopping throws,
     * deleteFavor is never reached.
     */
    fun cancelFavor() {
        viewModelScope.launchJob {
            shopOrderRepository.cancelShopping(orderId)
            favorRepository.deleteFavor(orderId)
        }
    }
}
