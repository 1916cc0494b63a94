/*
 * Builds the shop order MutableStore from the fetcher, source of truth, converter and updater. The
 * store is created lazily, only when it is first accessed, and the same instance is returned
 * afterwards.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import timber.log.Timber
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import org.mobilenativefoundation.store.store5.MutableStore
import org.mobilenativefoundation.store.store5.MutableStoreBuilder

class ShopOrderStoreProvider(
    shopOrderStoreFetcher: ShopOrderStoreFetcher,
    shopOrderSourceOfTruth: ShopOrderSourceOfTruth,
    shopOrderStoreConverter: ShopOrderStoreConverter,
    shopOrderStoreUpdater: ShopOrderStoreUpdater
) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses still build only one
     * store.
     */
    val store: MutableStore<ShopOrderParams, ShopOrder> by lazy {
        Timber.i("Building MutableStore Instance for ShopOrder")
        MutableStoreBuilder.from(
            fetcher = shopOrderStoreFetcher,
            sourceOfTruth = shopOrderSourceOfTruth,
            converter = shopOrderStoreConverter,
        ).build(
            updater = shopOrderStoreUpdater
        )
    }
}
