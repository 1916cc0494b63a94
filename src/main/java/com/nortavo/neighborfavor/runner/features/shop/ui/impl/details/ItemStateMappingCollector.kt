package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import kotlinx.coroutines.flow.FlowCollector
import app.shop.ShopProductDetails
import org.mobilenativefoundation.store.store5.StoreReadResponse as ApiResponse

// Unwraps each response and passes its payload downstream.
@Suppress("FunctionName")
internal class ItemStateMappingCollector(
    private val downstream: FlowCollector<ShopProductDetails>,
) : FlowCollector<ApiResponse<ShopProductDetails>> {
    override suspend fun emit(value: ApiResponse<ShopProductDetails>) {
        // Responses without data are skipped; only the data field of the others reaches the
        // downstream collector.
        val data = value.dataOrNull() ?: return
        downstream.emit(data)
    }
}
