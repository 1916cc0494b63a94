/*
 * Store5 converter that maps a fetched ShopOrderDetailResponse into the ShopOrder model through
 * ShopOrderMapper; local and output types are both ShopOrder.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import timber.log.Timber
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import org.mobilenativefoundation.store.store5.Converter

class ShopOrderStoreConverter(
    private val toModel: ShopOrderMapper,
) : Converter<ShopOrderDetailResponse, ShopOrder, ShopOrder> {
    override fun fromNetworkToLocal(network: ShopOrderDetailResponse): ShopOrder {
        Timber.d("Shop order store converter - fromNetworkToLocal: $network")
        return toModel.toShopOrder(network)
    }

    override fun fromOutputToLocal(output: ShopOrder): ShopOrder {
        Timber.d("Shop order store converter - fromOutputToLocal: $output")
        // Output already has the local type, so it passes through unchanged.
        return output
    }
}
