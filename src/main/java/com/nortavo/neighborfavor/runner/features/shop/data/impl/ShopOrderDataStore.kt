/*
 * Keeps at most one shop order in a DataStore file in the shop directory and exposes it filtered
 * by order id. Reads turn an order with a different id into null. Deletes clear the file only when
 * the ids match, and writes replace whatever order was stored. A corrupt file is logged and
 * replaced with a null value.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import timber.log.Timber
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Data store that contains shop order
 */
class ShopOrderDataStore(private val appContext: Context) {
    /**
     * Built on first access, so creating this class does no file work.
     */
    private val dataStore: DataStore<ShopOrder?> by lazy {
        createDataStore()
    }

    private fun createDataStore(): DataStore<ShopOrder?> {
        return DataStoreFactory.create(
            ShopOrderSerializer,
            corruptionHandler = ReplaceFileCorruptionHandler(ShopOrderCorruptionHandler)
        ) {
            appContext.dataStoreFile("$SHOP_AND_DELIVER_DIRECTORY/$SHOP_ORDER_DETAILS_FILE")
        }.apply { Timber.i("DataStore<ShopOrder> created") }
    }

    suspend fun deleteShopOrder(orderId: String) {
        Timber.i("deleteShopOrder()")
        // only clear the store if it holds the order with this id
        dataStore.data.firstOrNull()?.takeIf { it.orderId == orderId } ?: return
        dataStore.updateData { null }
    }

    companion object {
        const val SHOP_AND_DELIVER_DIRECTORY = "shop_and_deliver"
        const val SHOP_ORDER_DETAILS_FILE = "shop_order_details"
    }

    fun shopOrderStream(orderId: String): Flow<ShopOrder?> {
        return dataStore.data.map {
            // For example, if order "A" is stored, a stream for "B" emits null and keeps doing so
            // until "B" is written.
            if (it?.orderId == orderId) it else null
        }
    }

    suspend fun updateOrder(shopOrder: ShopOrder) {
        dataStore.updateData {
            Timber.d("updateOrder() current: ${it?.orderId}, update: ${shopOrder.orderId}")
            // Replaces the stored order whatever its id was, so a different order is overwritten.
            shopOrder
        }
    }

    private object ShopOrderCorruptionHandler :
        (CorruptionException) -> ShopOrder?  {
        override fun invoke(ex: CorruptionException): ShopOrder? {
            Timber.e(ex, "DataStore shop order file corruption")
            // The returned null becomes the new content of the corrupt file.
            return null
        }
    }
}
