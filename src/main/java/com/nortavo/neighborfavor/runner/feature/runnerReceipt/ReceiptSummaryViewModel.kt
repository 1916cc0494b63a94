/*
 * Backs a receipt adjustment screen: it loads a favor's order items, lets the user edit, add and
 * delete lines, and submits the result. On creation, refreshFavor fetches the favor through Rx,
 * runs a COGS validation on it and turns its items into the AdjustmentState held in _state. Every
 * UI event enters through handleEvent, edits a copy of the current item list, and is published
 * through applyItems, which recomputes the total and whether Confirm is enabled. Items are matched
 * by reference (===), so events must carry the exact instance from the current state.
 * onConfirmPressed sends the edited and deleted lines, reloads and revalidates the favor, and
 * reports progress through loaderState, while one-shot warnings go out through dialogWarningFlow.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.CoroutineLauncher
import app.text.literal
import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.extensions.toCurrencyString
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.AdjustmentState
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.ConfirmedOrderState
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.ItemState
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.ItemType
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.OrderItemInfo
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.ReceiptItemWarning
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.filterOutLoading2
import com.nortavo.neighborfavor.runner.model.unwrapAll
import com.nortavo.neighborfavor.runner.network.gsonModel.mappers.OrderItemMapper
import com.nortavo.neighborfavor.runner.network.gsonModel.request.OrderItemDTO
import com.nortavo.neighborfavor.runner.network.gsonModel.request.OrderItemsRequestDTO
import com.nortavo.neighborfavor.runner.network.gsonModel.response.CogsResponse
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import rx.Observable
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * Reads "favor_id" from the saved state and does blocking work on dispatcherIO (coroutines) or the
 * Rx io scheduler.
 */
class ReceiptSummaryViewModel(
    savedStateHandle: SavedStateHandle,
    private val favorRepository: FavorRepository,
    private val orderItemMapper: OrderItemMapper,
    private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {
    /**
     * Quantities are clamped to PARAM_MIN_QUANTITY..PARAM_MAX_QUANTITY (0..99), and TAX is matched
     * as a case-insensitive title prefix.
     */
    companion object {
        const val PARAM_MIN_QUANTITY = 0
        const val PARAM_MAX_QUANTITY = 99
        const val DISCOUNT_TITLE = "Discount"
        const val FEE = "Fee"
        const val TAX = "tax"
        const val MAX_PRICE_VALUE = 99999
        /**
         * All seven flags are false here, and new or limited items copy this state with only one
         * or two flags turned on.
         */
        val defaultItemState = ItemState(false, false, false, false, false, false, false)
    }

    /**
     * Holds the Rx subscription started by refreshFavor so that onCleared can unsubscribe it.
     */
    private val compositeSubscription = CompositeSubscription()

    private val _favor = MutableLiveData<LoadState<Favor>>()
    /**
     * Each value posted here is turned into a canConfirmOrderDetails value through the mediator
     * source added in init.
     */
    private val _cogsResponse = MutableLiveData<CogsResponse>()
    private val _canConfirmOrderDetails = MediatorLiveData<Boolean>()
    /**
     * Lines removed by the user, stored with quantity 0 and appended to the confirm request; the
     * list is replaced with an empty one once the server's updated items have been mapped.
     */
    private var _trackedDeletedItems = mutableListOf<OrderItemInfo>()

    /**
     * May be null, in which case refreshFavor and the confirm request return without doing
     * anything.
     */
    private val favorId = savedStateHandle.get<String>("favor_id")

    val favor: LiveData<LoadState<Favor>> = _favor
    val canConfirmOrderDetails: LiveData<Boolean> = _canConfirmOrderDetails

    private val _dialogWarning = MutableSharedFlow<ReceiptItemWarning>()
    /**
     * Starts with no items, an empty total and Confirm disabled until the first load replaces it.
     */
    private val _state = MutableStateFlow(
        AdjustmentState(
            favorId = favorId,
            orderItemInfos = emptyList(),
            totalPrice = "",
            enableConfirm = false
        )
    )
    val state = _state.asStateFlow()
    /**
     * Stays null until a confirm starts or a validation returns OUT.
     */
    private val _loaderState = MutableStateFlow<ConfirmedOrderState?>(null)
    val loaderState = _loaderState.asStateFlow()
    /**
     * The shared flow is created with no replay, so a warning emitted while nothing is collecting
     * is not delivered later.
     */
    val dialogWarningFlow: SharedFlow<ReceiptItemWarning>
        get() = _dialogWarning.asSharedFlow()

    /**
     * A prefix match means "Tax", "TAXES" and "taxi" trigger the warning, while "Sales tax" does
     * not; the title change itself still goes through.
     */
    private fun checkTaxTitle(title: String) {
        if (title.startsWith(TAX, true)) {
            with(CoroutineLauncher) {
                viewModelScope.launchCoroutine { _dialogWarning.emit(ReceiptItemWarning.TaxWarning) }
            }
        }
    }

    /**
     * Confirm is enabled only after user edits, when no line has a title error and the total is
     * positive; for example, one line of price 250 and quantity 2 gives 500 and enables it, but
     * adding a blank-titled line disables it again.
     */
    private fun hasPendingChanges(orderItems: List<OrderItemInfo>, isInitialLoad: Boolean) =
        !isInitialLoad &&
                orderItems.firstOrNull { it.itemState.titleError } == null &&
                calculateTotal(orderItems) > 0

    private fun logItemAdded(size: Int) {
        LogHelper.log("SHOP-16", "Adding item to list of size $size")
    }

    /**
     * Appends a discount line with a preset title, so it has no title error, and with its price
     * field focused for entry.
     */
    private fun addDiscountItem() {
        val modifiedOrderItems = _state.value.orderItemInfos.toMutableList()
        logItemAdded(modifiedOrderItems.size)
        modifiedOrderItems.add(
            OrderItemInfo(
                itemType = ItemType.ADD_DISCOUNT,
                title = DISCOUNT_TITLE,
                quantity = 1,
                itemState = defaultItemState.copy(priceFocusable = true)
            )
        )
        applyItems(modifiedOrderItems)
    }

    private fun addFeeItem() {
        val modifiedOrderItems = _state.value.orderItemInfos.toMutableList()
        logItemAdded(modifiedOrderItems.size)
        modifiedOrderItems.add(
            OrderItemInfo(
                itemType = ItemType.ADD_FEE,
                title = FEE,
                quantity = 1,
                itemState = defaultItemState.copy(priceFocusable = true)
            )
        )
        applyItems(modifiedOrderItems)
    }

    /**
     * A new item starts with an empty title flagged as an error, which keeps Confirm disabled
     * until the user gives it a title.
     */
    private fun addItem() {
        val modifiedOrderItems = _state.value.orderItemInfos.toMutableList()
        logItemAdded(modifiedOrderItems.size)
        modifiedOrderItems.add(
            OrderItemInfo(
                itemType = ItemType.ADD_ITEM,
                title = "",
                quantity = 1,
                itemState = defaultItemState.copy(titleError = true, titleFocusable = true)
            )
        )
        applyItems(modifiedOrderItems)
    }

    /**
     * Builds the request from the visible lines plus the tracked deleted lines, then runs the
     * update, reload and validation as a single flow.
     */
    private fun onConfirmPressed() {
        // current items plus the deleted ones
        val modifiedOrderItems = _state.value.orderItemInfos.toMutableList()
        modifiedOrderItems.addAll(_trackedDeletedItems)
        // Lines known to the server are sent by id; new lines have no id and send their title as
        // the description instead.
        val items = modifiedOrderItems.map {
            if (it.id != null) OrderItemDTO(
                id = it.id,
                quantity = it.quantity,
                price = it.price
            ) else {
                OrderItemDTO(
                    description = it.title,
                    quantity = it.quantity,
                    price = it.price
                )
            }
        }
        val req = OrderItemsRequestDTO(items)
        with(CoroutineLauncher) {
            viewModelScope.launchCoroutine {
                // With no favor id the coroutine returns before any request or loader state is
                // set.
                val id = favorId ?: return@launchCoroutine
                // The update result is mapped back to the list, and then the favor is fetched
                // again and revalidated; operators above flowOn run on dispatcherIO.
                favorRepository.updateOrderItems(id, req)
                    .asFlow()
                    .onStart {
                        // Switches the overlay to LOADING when collection starts, before the
                        // update request emits.
                        _loaderState.value =
                            ConfirmedOrderState(OverlayStatefulLoader.State.LOADING,
                                resource(R.string.menu_confirm))
                    }
                    .map {
                        // The server's items are mapped the same way refreshFavor maps them:
                        // quantity prefix stripped from the description and limits applied.
                        val mappedOrderItems = it.apiOrderItems.map { mappedItem ->
                            // reformat description after mapping
                            val item = this@ReceiptSummaryViewModel.orderItemMapper.map(mappedItem).getOrThrow()
                            val modifiedItem = item.copy(
                                title = mappedItem.description.stripQuantityPrefix())
                            applyItemLimits(modifiedItem)
                        }
                        mappedOrderItems
                    }
                    .onEach {
                        // The deletions are now reflected on the server, so they are cleared to
                        // keep a later confirm from sending them again.
                        _trackedDeletedItems = mutableListOf()
                        // Passing true as isInitialLoad publishes the server's list with Confirm
                        // disabled until the next edit.
                        applyItems(it, true)
                    }
                    .flatMapLatest { favorRepository.getFavor(id, 0L).filterOutLoading2().unwrapAll().asFlow() }
                    .flatMapLatest { favorRepository.getCogsValidation(it).filterOutLoading2().asFlow() }
                    .flowOn(dispatcherIO)
                    .catch {
                        // Any exception from the update, mapping, reload or validation ends up
                        // here as an ERROR overlay with the generic submit message.
                        _loaderState.value =
                            ConfirmedOrderState(OverlayStatefulLoader.State.ERROR,
                                resource(R.string.failed_submit_order_items_error))
                    }
                    .collect { response ->
                        when (response) {
                            is LoadState.SuccessState -> {
                                // Posting the response also refreshes canConfirmOrderDetails
                                // through the mediator.
                                _cogsResponse.postValue(response.getDataOrNull())
                                // Only an IN validation result counts as success; any other result
                                // shows the could-not-help-buy error.
                                if (response.getDataOrNull()?.validationResult == CogsResponse.ValidationResult.IN) {
                                    _loaderState.value = ConfirmedOrderState(
                                        OverlayStatefulLoader.State.SUCCESS,
                                        resource(R.string.order_confirmed_success))
                                } else {
                                    _loaderState.value = ConfirmedOrderState(
                                        OverlayStatefulLoader.State.ERROR,
                                        resource(R.string.couldnothelpbuy)
                                    )
                                }
                            }
                            is LoadState.ErrorState -> {
                                _loaderState.value =
                                    ConfirmedOrderState(OverlayStatefulLoader.State.ERROR,
                                        resource(R.string.couldnothelpbuy))
                            }
                            is LoadState.VndErrorState -> {
                                // Shows the message carried by the response's error rather than a
                                // fixed string.
                                _loaderState.value =
                                    ConfirmedOrderState(
                                        OverlayStatefulLoader.State.ERROR,
                                        (literal(response.error.message!!) ?: resource(
                                            R.string.failed_submit_order_items_error))
                                    )
                            }
                            // Loading states carry no result, so the overlay is left unchanged.
                            LoadState.LoadingState -> {}
                        }
                    }
            }
        }
    }

    /**
     * Lines the user added get a delete confirmation dialog, while lines from the server are kept
     * and set to quantity 0 with minus disabled, so confirm sends them with quantity 0.
     */
    private fun onItemTapped(orderItemInfo: OrderItemInfo) {
        when (orderItemInfo.itemType) {
            ItemType.ADD_ITEM, ItemType.ADD_FEE, ItemType.ADD_DISCOUNT -> {
                showDeleteWarningDialog(orderItemInfo)
            }
            else -> {
                replaceOrderItem(orderItemInfo, orderItemInfo.copy(
                    quantity = 0,
                    itemState = orderItemInfo.itemState.copy(minDisabled = true, maxDisabled = false, titleFocusable = false)
                ))
            }
        }
    }

    /**
     * Removal is by reference, and only a line that was actually removed is tracked, with quantity
     * 0, for the confirm request.
     */
    private fun removeItem(orderItemInfo: OrderItemInfo) {
        val mutableItems = _state.value.orderItemInfos.toMutableList()
        if (mutableItems.removeIf { it === orderItemInfo }) {
            _trackedDeletedItems.add(orderItemInfo.copy(quantity = 0))
        }
        applyItems(mutableItems)
    }

    /**
     * A blank title sets titleError, which hasPendingChanges uses to keep Confirm disabled.
     */
    private fun updateItemTitle(orderItem: OrderItemInfo, title: String) {
        checkTaxTitle(title)
        val state = orderItem.itemState.copy(
            titleError = title.isBlank(),
            titleFocusable = false
        )
        val mutableItems = _state.value.orderItemInfos.map {
            if (it === orderItem) {
                return@map it.copy(title = title, itemState = state)
            }
            it
        }.toMutableList()
        applyItems(mutableItems)
    }

    /**
     * Flips whether the price is entered per unit or as a line subtotal, which decides between
     * updateItemPrice and updateItemSubTotal.
     */
    private fun toggleItemFlag(orderItem: OrderItemInfo) {
        val mutableItems = _state.value.orderItemInfos.map {
            if (it === orderItem) {
                return@map orderItem.copy(
                    itemState = it.itemState.copy(priceFocusable = false,
                    priceModeSubTotal = it.itemState.priceModeSubTotal.not()))
            }
            it
        }.toMutableList()
        applyItems(mutableItems)
    }

    /**
     * Stores the unit price and derives the subtotal from the line's quantity; for example,
     * quantity 3 with price "250" gives a subtotal of 750.
     */
    private fun updateItemPrice(
        orderItem: OrderItemInfo,
        price: String
    ) {
        val itemState = orderItem.itemState.copy(priceFocusable = false, titleFocusable = false)
        val mutableItems = _state.value.orderItemInfos.map {
            if (it === orderItem) {
                return@map it.copy(
                    itemState = itemState,
                    price = price.parseLongOrZero(),
                    priceSubTotal = calculateLineTotal(orderItem, price.parseLongOrZero())
                )
            }
            it
        }.toMutableList()
        applyItems(mutableItems)
    }

    /**
     * The unit price comes from integer division of the subtotal by the quantity, so subtotal
     * "1000" at quantity 3 stores price 333, and the total then counts 999.
     */
    private fun updateItemSubTotal(
        orderItem: OrderItemInfo,
        subTotal: String
    ) {
        val itemState = orderItem.itemState.copy(priceFocusable = false, titleFocusable = false)
        val mutableItems = _state.value.orderItemInfos.map {
            if (it === orderItem) {
                return@map it.copy(
                    price = calculateUnitPrice(orderItem, subTotal),
                    priceSubTotal = subTotal.parseLongOrZero(),
                    itemState = itemState
                )
            }
            it
        }.toMutableList()
        applyItems(mutableItems)
    }

    /**
     * Emits a warning asking the user to check the price; this view model does not check the limit
     * itself.
     */
    private fun onPriceSubTotalExceededMax() {
        with(CoroutineLauncher) {
            viewModelScope.launchCoroutine {
                _dialogWarning.emit(ReceiptItemWarning.CheckItemPrice)
            }
        }
    }

    /**
     * A null quantity counts as 0 and the result never goes below 0; for example, 5 becomes 4 with
     * plus re-enabled, and 1 goes to onItemTapped instead of a plain update.
     */
    private fun decrementQuantity(orderItem: OrderItemInfo) {
        val quantity = maxOf((orderItem.quantity ?: 0) - 1, PARAM_MIN_QUANTITY)
        // handles the zero count decrement on an active item
        if (quantity == 0) {
            onItemTapped(orderItem)
        } else {
            replaceOrderItem(orderItem,
                orderItem.copy(
                    quantity = quantity,
                    itemState = orderItem.itemState.copy(minDisabled = false, maxDisabled = quantity == PARAM_MAX_QUANTITY, titleFocusable = false)
                ))
        }
    }

    /**
     * Clamped at 99; going from 98 to 99 disables the plus button.
     */
    private fun incrementQuantity(orderItem: OrderItemInfo) {
        val quantity = minOf((orderItem.quantity ?: 0) + 1, PARAM_MAX_QUANTITY)
        replaceOrderItem(orderItem,
            orderItem.copy(
                quantity = quantity,
                itemState = orderItem.itemState.copy(minDisabled = quantity == PARAM_MIN_QUANTITY, maxDisabled = quantity == PARAM_MAX_QUANTITY, titleFocusable = false)
            )
        )
    }

    /**
     * A null quantity gives a line total of 0.
     */
    private fun calculateLineTotal(orderItem: OrderItemInfo, price: Long): Long =
        orderItem.quantity?.let { price * it } ?: 0L

    /**
     * Returns 0 when the quantity is null or 0, which avoids dividing by zero.
     */
    private fun calculateUnitPrice(orderItem: OrderItemInfo, subTotal: String) =
        if (orderItem.quantity != null && orderItem.quantity!! > 0) subTotal.parseLongOrZero() / orderItem.quantity!! else 0L

    private fun calculateTotal(orderItems: List<OrderItemInfo>): Long =
        orderItems.sumOf { it.price * (it.quantity ?: 0) }

    /**
     * A negative price turns the line into EDIT_DISCOUNT, and a quantity of 0 or 99 replaces its
     * state with the default plus the matching disabled button.
     */
    private fun applyItemLimits(mappedItem: OrderItemInfo): OrderItemInfo {
        var modifiedItem = mappedItem
        // negative prices are shown as discounts
        if (mappedItem.price < 0) {
            modifiedItem = mappedItem.copy(itemType = ItemType.EDIT_DISCOUNT)
        }
        if (mappedItem.quantity == PARAM_MIN_QUANTITY) {
            modifiedItem = modifiedItem.copy(itemState = defaultItemState.copy(minDisabled = true))
        }
        if (mappedItem.quantity == PARAM_MAX_QUANTITY) {
            modifiedItem = modifiedItem.copy(itemState = defaultItemState.copy(maxDisabled = true))
        }
        return modifiedItem
    }

    /**
     * Posts true only for an IN validation result, and is called whenever _cogsResponse changes.
     */
    private fun updateCanConfirmOrderDetails(response: CogsResponse) {
        LogHelper.log("ReceiptSummaryViewModel", "updateCanConfirmOrderDetails: response=$response")
        _canConfirmOrderDetails.postValue(response.validationResult == CogsResponse.ValidationResult.IN)
    }

    /**
     * The single path by which edited lists are published: the total and the Confirm flag are
     * always recomputed from the same list that is stored.
     */
    private fun applyItems(modifiedOrderItems: List<OrderItemInfo>, isInitialLoad: Boolean = false) {
        val mutableExistingItems = modifiedOrderItems.toMutableList()
        _state.value = AdjustmentState(
            favorId = favorId,
            orderItemInfos = mutableExistingItems,
            totalPrice = calculateTotal(mutableExistingItems).toCurrencyString(),
            enableConfirm = hasPendingChanges(mutableExistingItems, isInitialLoad)
        )
    }

    /**
     * Keeps the current line's title, price and id; takes quantity, type and state from the
     * update; and recomputes the subtotal, so quantity 4 at price 125 gives 500.
     */
    private fun replaceOrderItem(orderItem: OrderItemInfo, updatedOrderItem: OrderItemInfo) {
        val modifiedOrderItems = _state.value.orderItemInfos.map {
            // If the instance is no longer in the list, nothing is replaced, but the list is still
            // republished.
            if (it === orderItem) {
                return@map orderItem.copy(
                    quantity = updatedOrderItem.quantity,
                    priceSubTotal = calculateLineTotal(updatedOrderItem, updatedOrderItem.price),
                    itemType = updatedOrderItem.itemType,
                    itemState = updatedOrderItem.itemState
                )
            }
            it
        }.toMutableList()
        applyItems(modifiedOrderItems)
    }

    /**
     * The UI's single entry point; every branch eventually republishes state, emits a warning or
     * starts the confirm flow.
     */
    fun handleEvent(event: ReceiptAction) {
        when (event) {
            is ReceiptAction.OnQuantityIncrease -> incrementQuantity(event.orderItem)
            is ReceiptAction.OnQuantityDecrease -> decrementQuantity(event.orderItem)
            is ReceiptAction.OnDeleteItem -> onItemTapped(event.orderItem)
            is ReceiptAction.OnDeleteItemConfirmed -> removeItem(event.orderItem)
            is ReceiptAction.OnTitleChanged -> updateItemTitle(event.orderItem, event.title)
            is ReceiptAction.OnPriceChanged -> updateItemPrice(event.orderItem, event.price)
            is ReceiptAction.OnPriceSubTotalChanged -> updateItemSubTotal(event.orderItem, event.subTotal)
            is ReceiptAction.OnPriceSubTotalError -> onPriceSubTotalExceededMax()
            is ReceiptAction.OnTogglePriceModePressed -> toggleItemFlag(event.orderItem)
            ReceiptAction.OnConfirmPressed -> onConfirmPressed()
            ReceiptAction.OnAddItem -> addItem()
            ReceiptAction.OnAddDiscount -> addDiscountItem()
            ReceiptAction.OnAddFee -> addFeeItem()
        }
    }

    /**
     * Removes a leading count such as "2 x Milk" to give "Milk"; "2x Milk" is kept as is, because
     * whitespace is required on both sides of the x.
     */
    private fun String.stripQuantityPrefix(): String =
        Regex("^\\d+\\s[xX]\\s").replace(this, "")

    /**
     * For a successful favor, this runs COGS validation and passes the original favor state
     * through unchanged; any other state skips validation.
     */
    private fun refreshCogsResponse(response: LoadState<Favor>): Observable<LoadState<Favor>> {
        return if (response is LoadState.SuccessState) {
            favorRepository.getCogsValidation(response.data)
                .filterOutLoading2()
                .unwrapAll()
                .map {
                    _cogsResponse.postValue(it)
                    // An OUT result puts the overlay into its error state even though no confirm
                    // was pressed.
                    if (it.validationResult == CogsResponse.ValidationResult.OUT) {
                        with(CoroutineLauncher) {
                            viewModelScope.launchCoroutine {
                                _loaderState.emit(ConfirmedOrderState(OverlayStatefulLoader.State.LOADING, resource(R.string.menu_confirm)))
                                _loaderState.emit(ConfirmedOrderState(OverlayStatefulLoader.State.ERROR, resource(R.string.couldnothelpbuy)))
                            }
                        }
                    }
                    response
                }
        } else Observable.just(response)
    }

    /**
     * When the user confirms this dialog, OnDeleteItemConfirmed leads to removeItem.
     */
    private fun showDeleteWarningDialog(orderItemInfo: OrderItemInfo) {
        with(CoroutineLauncher) {
            viewModelScope.launchCoroutine {
                _dialogWarning.emit(ReceiptItemWarning.DeleteWarning(orderItemInfo))
            }
        }
    }

    /**
     * Fetches on the Rx io scheduler and delivers on the main thread, which LiveData's value
     * setter needs in onNext.
     */
    fun refreshFavor() {
        val id = favorId ?: return
        compositeSubscription.add(
            favorRepository.getFavor(id, 0L)
                .flatMap { refreshCogsResponse(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<LoadState<Favor>>() {
                    override fun onNext(response: LoadState<Favor>) {
                        LogHelper.log("ReceiptSummaryViewModel", "refreshFavor: onNext: response=$response")
                        _favor.value = response
                        // Server items get the same mapping, prefix stripping and limits as the
                        // items returned after a confirm.
                        val favorItems = response.getDataOrNull()?.items?.map {
                            // mapped to application model
                            val mappedItem = orderItemMapper.map(it).getOrThrow()
                            val modifiedItem = mappedItem.copy(title = it.description.stripQuantityPrefix())
                            applyItemLimits(modifiedItem)
                        }
                        // When there is no data or no item list, the current lines are left as
                        // they are; otherwise any local edits are replaced and Confirm is
                        // disabled.
                        if (favorItems != null) {
                            _state.value = AdjustmentState(
                                favorId = id,
                                orderItemInfos = favorItems,
                                totalPrice = calculateTotal(favorItems).toCurrencyString(),
                                enableConfirm = false
                            )
                        }
                    }

                    override fun onCompleted() {
                        LogHelper.log("ReceiptSummaryViewModel", "refreshFavor: onCompleted")
                    }

                    override fun onError(e: Throwable) {
                        LogHelper.log("ReceiptSummaryViewModel", "refreshFavor: onError: e=$e")
                        // Errors from the fetch or from validation are exposed as an ErrorState on
                        // favor.
                        _favor.value = LoadState.ErrorState(e)
                    }
                })
        )
    }

    /**
     * Connects the validation response to canConfirmOrderDetails and starts the first load as soon
     * as the view model is created.
     */
    init {
        _canConfirmOrderDetails.addSource(_cogsResponse, this::updateCanConfirmOrderDetails)
        refreshFavor()
    }

    override fun onCleared() {
        super.onCleared()
        // Only the Rx subscription needs cancelling here, because viewModelScope cancels the
        // coroutines itself.
        compositeSubscription.unsubscribe()
    }
}
