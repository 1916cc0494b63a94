/*
 * Holds per-favor failure counts and the latest shop order state. fetchOrderStatus gets an order's
 * status from the provider and publishes it on a state flow that isFavorSaved reads. clearFavor
 * raises a favor's count and emits a terminal error once the threshold is reached; hasFavor checks
 * that threshold and removeFavor resets it.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import timber.log.Timber
import app.shop2.ShopExperienceState
import app.shop2.ShopFavorRepository
import app.shop2.ShopOrderStatus
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class ShopExperienceAvailabilityImpl(private val shopOrderStatusDataStore: ShopOrderStatusProvider) :
    ShopFavorRepository {
    /**
     * Null until the first fetchOrderStatus, then holds only the latest order's state.
     */
    private val _shopExperienceStateFlow = MutableStateFlow<ShopExperienceState?>(null)
    private val shopExperienceStateFlow: StateFlow<ShopExperienceState?> = _shopExperienceStateFlow
    override fun observeExperienceState(): StateFlow<ShopExperienceState?> = shopExperienceStateFlow

    /**
     * With no replay or buffer, an error emitted with no collector is lost.
     */
    private val _encounteredTerminalError = MutableSharedFlow<Pair<String, Boolean>>()
    private val encounteredTerminalErrorFlow: SharedFlow<Pair<String, Boolean>> =
        _encounteredTerminalError.asSharedFlow()
    override fun observeErrors(): SharedFlow<Pair<String, Boolean>> {
        return encounteredTerminalErrorFlow
    }

    private val shoppingOrderErrorCountMap = mutableMapOf<String, Int>()

    override suspend fun clearFavor(favorId: String) {
        val currentRetryCount = shoppingOrderErrorCountMap[favorId]
        // The first call stores 1; the second stores 2, meets ORDER_FETCH_RETRY_COUNT and emits
        // (favorId, true), as does every later call.
        val newCount = if (currentRetryCount == null) 1
        else currentRetryCount + 1
        shoppingOrderErrorCountMap[favorId] = newCount
        //if orderFetch for this orderId has already failed before then we emit a terminal error
        if (shoppingOrderErrorCountMap.getOrDefault(favorId, 1) >= ORDER_FETCH_RETRY_COUNT) {
            Timber.i("Shopping exp for favorId: $favorId encountered errors. Emitting terminal error")
            _encounteredTerminalError.emit(Pair(favorId, true))
        }
    }

    override fun hasFavor(favorId: String): Boolean {
        // Unknown ids count as 0, so this is false until two failures.
        return (shoppingOrderErrorCountMap.getOrDefault(
            favorId,
            0
        ) >= ORDER_FETCH_RETRY_COUNT)
    }

    override suspend fun fetchOrderStatus(shopOrder: ShopOrder?): ShopOrderStatus? {
        // A null order returns null without calling the provider or emitting state.
        return shopOrder?.let {
            val shopOrderStatus = shopOrderStatusDataStore.updateStatus(it)
            _shopExperienceStateFlow.emit(ShopExperienceState(it.orderId, shopOrderStatus))
            shopOrderStatus
        }
    }

    override fun removeFavor(favorId: String) {
        // Resets to 0 rather than removing the key, so the next clearFavor counts 1 again.
        shoppingOrderErrorCountMap[favorId] = 0
    }

    override fun isFavorSaved(favorId: String): Boolean {
        val currentState = _shopExperienceStateFlow.value
        // False when there is no state yet, when the state is for another order, or when the
        // status or isAllItemsHandled is not true.
        return currentState != null && currentState.orderId == favorId &&
                currentState.shopOrderStatus?.isAllItemsHandled == true
    }

    companion object {
        private const val ORDER_FETCH_RETRY_COUNT = 2
    }
}
