package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.data.api.ScanDetails
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import network.ApiResponse
import app.shop.ItemStatus
import app.shop.ShopProductDetails
import app.shop.ShopScreenState

// Combines the latest values of the seven source flows (in the view model's uiState order) into the screen state.
@Suppress("UNCHECKED_CAST")
class ItemDetailsCombinedFlow(
    private val flows: Array<Flow<*>>,
    private val viewModel: ShoppingItemDetailsViewModel,
) : Flow<ShopScreenState> {

    /**
     * combine emits only after every source flow has emitted at least once, then again on any
     * later emission. The casts below depend on the array order: 0 scanned items, 1 response, 2
     * local substitution flag, 3 loading status, 4 substitutions, 5 contact options, 6 chat details.
     */
    override suspend fun collect(collector: FlowCollector<ShopScreenState>) {
        combine(*flows) {
            val mapper = viewModel.itemDetailsStateMapper
            // Tips are shown when the order has any; the chat flow's value is not read, the avatar
            // built from the route is used instead.
            mapper.toScreenState(
                it[1] as ApiResponse<ShopProductDetails>,
                it[4] as Collection<SubstitutionProduct>,
                viewModel.chatDetails,
                it[0] as List<ScanDetails>,
                it[2] as Boolean,
                it[3] as ItemStatus?,
                it[5] as List<ContactOption>,
                viewModel.params.isExpress,
                viewModel.params.isHebExpressScannerExperiment,
                isShoppingTipsFlag = true
            )
        }.collect(collector)
    }
}
