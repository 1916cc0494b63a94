/*
 * Reacts to each list of substitution products by emitting true to the view model's local
 * substitution stream; the list's contents, even an empty list, are not read.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class ItemListCollector(
    private val viewModel: ShoppingItemDetailsViewModel,
) : FlowCollector<List<SubstitutionProduct>> {
    override suspend fun emit(value: List<SubstitutionProduct>) {
        viewModel.localSubEnabledStream.emit(true)
    }
}
