/*
 * Acts as the Store5 source of truth for shop orders, backed by ShopOrderDataStore. Reads stream
 * the stored order for the key's order id. Writes are routed by key type: three key types update
 * the stored order and a delete key removes it.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import timber.log.Timber
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import kotlinx.coroutines.flow.Flow
import org.mobilenativefoundation.store.store5.SourceOfTruth

class ShopOrderSourceOfTruth(
    private val shopOrderDataStore: ShopOrderDataStore
) : SourceOfTruth<ShopOrderParams, ShopOrder, ShopOrder> {
    /**
     * Only the order id is used, so different key types with the same order id read the same
     * stream.
     */
    override fun reader(key: ShopOrderParams): Flow<ShopOrder?> {
        Timber.d("SoT read() ShopOrderParams $key")
        return shopOrderDataStore.shopOrderStream(key.orderId)
    }


    override suspend fun write(key: ShopOrderParams, value: ShopOrder) {
        Timber.d("SoT write() ShopOrderParams $key, value.orderId: ${value.orderId}")
        // For DeleteShopOrder the written value is ignored and the order is removed by the key's
        // id.
        when (key) {
            is ShopOrderParams.GetShopOrder -> shopOrderDataStore.updateOrder(shopOrder = value)
            is ShopOrderParams.UpdateShopOrder -> shopOrderDataStore.updateOrder(shopOrder = value)
            is ShopOrderParams.DeleteShopOrder -> shopOrderDataStore.deleteShopOrder(key.orderId)
            is ShopOrderParams.LocalUpdateShopOrder -> shopOrderDataStore.updateOrder(shopOrder = value)
        }
    }

    override suspend fun delete(key: ShopOrderParams) {
    }

    override suspend fun deleteAll() {
    }
}
