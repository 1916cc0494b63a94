/*
 * Turns an array of untyped source flows into one shop screen-state flow by handing their latest
 * values to the view model's mapper.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.data.api.PreferredItem
import grouping.GroupedItemsInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import network.ApiResponse
import params.isEditable
import app.shop.ItemStatus
import app.shop.ShopScreenState
import shopstate.SimilarItems

// Combines the latest values of the seven source flows into the screen state.
@Suppress("UNCHECKED_CAST")
class ItemDetailsCombinedFlow(
    private val flows: Array<Flow<*>>,
    private val viewModel: ShoppingItemDetailsViewModel,
) : Flow<ShopScreenState> {

    override suspend fun collect(collector: FlowCollector<ShopScreenState>) {
        // Combine emits only after every source flow has produced a value, then again whenever any
        // one changes; the array must hold at least seven flows in this index order: contact
        // options, response, flag, status, similar items, preferred items, grouped info.
        combine(*flows) {
            val mapper = viewModel.itemDetailsStateMapper
            // Flags are re-read on each emission, so a changed flag shows on the next source
            // update.
            val isSimilarItemsEnabled = viewModel.featureFlagManager.isSimilarItemsEnabled()
            val isScannerEnabled = viewModel.featureFlagManager.isScannerEnabled()
            mapper.toScreenState(
                it[1] as ApiResponse<Map<String, String>>,
                it[4] as List<SimilarItems>,
                it[6] as GroupedItemsInfo?,
                it[0] as List<ContactOption>,
                it[2] as Boolean,
                it[3] as ItemStatus,
                it[5] as List<PreferredItem>,
                isScannerEnabled,
                isSimilarItemsEnabled,
                viewModel.params.isEditable()
            )
        }.collect(collector)
    }
}
