/*
 * A cold flow that collects the source through a NonEmptyListCollector each time it is collected,
 * so it emits the source's lists in order, minus the empty ones.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class NonEmptyListFlow(
    private val source: Flow<List<SubstitutionProduct>>,
) : Flow<List<SubstitutionProduct>> {
    override suspend fun collect(collector: FlowCollector<List<SubstitutionProduct>>) {
        source.collect(NonEmptyListCollector(collector))
    }
}
