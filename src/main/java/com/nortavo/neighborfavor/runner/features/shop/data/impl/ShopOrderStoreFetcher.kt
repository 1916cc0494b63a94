/*
 * Acts as the Store5 fetcher for shop orders. Every call produces a flow with a single
 * FetcherResult. Only a GetShopOrder key without skipRemote reaches the network, through
 * fulfillmentService under a retry policy. Every other key, and a skipRemote request, comes back
 * as an error result instead.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import timber.log.Timber
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrderNotFoundException
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.FetcherResult
import okhttp.retry.withNetworkRequestRetryPolicy

class ShopOrderStoreFetcher(
    private val fulfillmentService: FulfillmentService,
) : Fetcher<ShopOrderParams, ShopOrderDetailResponse> {
    /**
     * Always null; this is the origin attached to every Data result.
     */
    val origin: String?
        get() = null

    override val name: String? = null

    override val fallback: Fetcher<ShopOrderParams, ShopOrderDetailResponse>? = null

    // Runs the block once and emits its value, or the thrown error, as a single fetcher result
    private fun <T : Any> toFetcherResultFlow(block: suspend () -> T): Flow<FetcherResult<T>> = flow {
        // Catching Throwable means any failure, including the exceptions thrown below, is emitted
        // as an Error.Exception rather than escaping the flow.
        val result: FetcherResult<T> = try {
            FetcherResult.Data(block(), origin)
        } catch (e: Throwable) {
            FetcherResult.Error.Exception(e)
        }
        emit(result)
    }

    override fun invoke(key: ShopOrderParams): Flow<FetcherResult<ShopOrderDetailResponse>> {
        Timber.d("Shop order store fetcher - invoke: $key")
        return toFetcherResultFlow {
            when (key) {
                is ShopOrderParams.GetShopOrder -> {
                    // Throwing here makes Store see a failed fetch, so the order comes only from
                    // the source of truth.
                    if (key.skipRemote) {
                        throw ShopOrderNotFoundException("LocalGetShopOrder never fetches from network")
                    }
                    // The call runs inside withNetworkRequestRetryPolicy with maxRetries set to 3.
                    withNetworkRequestRetryPolicy(maxRetries = 3) {
                        fulfillmentService.getShopDetails(
                            orderId = key.orderId,
                            shoppingMethod = (key.shoppingMethod ?: ShoppingMethod.BELRITRA).toString()
                        )
                    }
                }

                else -> {
                    // Update, delete and local keys are not fetched, and reaching here yields an
                    // error result.
                    val msg = "Fetcher called with non GET key: $key"
                    Timber.e(msg)
                    throw IllegalArgumentException(msg)
                }
            }
        }
    }
}
