/*
 * Presents a flow of Store read responses as a flow of plain product details; each collect
 * subscribes to the source again through ItemStateMappingCollector, which drops responses without
 * data.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.shop.ShopProductDetails
import org.mobilenativefoundation.store.store5.StoreReadResponse as ApiResponse

@Suppress("FunctionName")
internal class ItemStateMappedFlow(
    private val source: Flow<ApiResponse<ShopProductDetails>>,
) : Flow<ShopProductDetails> {
    override suspend fun collect(collector: FlowCollector<ShopProductDetails>) {
        source.collect(ItemStateMappingCollector(collector))
    }
}
