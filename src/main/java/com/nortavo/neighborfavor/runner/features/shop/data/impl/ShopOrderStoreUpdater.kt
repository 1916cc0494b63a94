/*
 * Supplies the Store5 updater for shop orders. Its post logs the key and value, then reports
 * success without any network call in this code. Because onCompletion is null, no completion
 * callback runs.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import timber.log.Timber
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import org.mobilenativefoundation.store.store5.OnUpdaterCompletion
import org.mobilenativefoundation.store.store5.Updater
import org.mobilenativefoundation.store.store5.UpdaterResult

class ShopOrderStoreUpdater() : Updater<ShopOrderParams, ShopOrder, ShopOrderDetailResponse> {

    override val onCompletion: OnUpdaterCompletion<ShopOrderDetailResponse>? = null

    override suspend fun post(
        key: ShopOrderParams,
        value: ShopOrder
    ): UpdaterResult {

        Timber.d("Update ShopOrder key: $key, value: $value")

        // The typed success response copies the order id from the key, uses empty lists for both
        // item lists and sets every other field to null.
        return UpdaterResult.Success.Typed(
            ShopOrderDetailResponse(
                orderId = key.orderId,
                externalOrderId = null,
                items = emptyList(),
                shoppedItems = emptyList(),
                notes = null,
                substitutionPreference = null,
                checkoutLanes = null,
                shoppingTips = null,
            )
        )
    }
}
