package com.nortavo.neighborfavor.runner.features.shop.data.impl

import org.mobilenativefoundation.store.store5.StoreReadResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FilterNotCollector<Output>(
    private val collector: FlowCollector<StoreReadResponse<Output>>
) : FlowCollector<StoreReadResponse<Output>> {

    override suspend fun emit(value: StoreReadResponse<Output>) {
        // Values of the Loading and NoNewData variants are dropped; every other value reaches the wrapped
        // collector.
        when (value) {
            is StoreReadResponse.Loading -> {}
            is StoreReadResponse.NoNewData -> {}
            else -> collector.emit(value)
        }
    }
}
