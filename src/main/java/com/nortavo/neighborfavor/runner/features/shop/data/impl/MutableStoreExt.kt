/*
 * Suspends until a store read for one key yields a response, then returns that response's data.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.MutableStore
import org.mobilenativefoundation.store.store5.StoreReadResponse
import app.flow.FlowHelpers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <Key : Any, Output : Any> MutableStore<Key, Output>.get(key: Key): Output {
    // Refresh is false, so cached data can answer without forcing a fresh fetch.
    val upstream: Flow<StoreReadResponse<Output>> = stream<Any>(StoreReadRequest.cached(key, false))
    val sharedFlow: Flow<StoreReadResponse<Output>> = object : Flow<StoreReadResponse<Output>> {
        override suspend fun collect(collector: FlowCollector<StoreReadResponse<Output>>) {
            upstream.collect(FilterNotCollector(collector))
        }
    }
    // requireData throws if the first response carries no data.
    return FlowHelpers.first(sharedFlow).requireData()
}
