/*
 * Filters a stream of substitution product lists, forwarding each non-empty list unchanged and
 * dropping empty ones, so downstream never receives an empty list.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class NonEmptyListCollector(
    private val downstream: FlowCollector<List<SubstitutionProduct>>,
) : FlowCollector<List<SubstitutionProduct>> {
    override suspend fun emit(value: List<SubstitutionProduct>) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
