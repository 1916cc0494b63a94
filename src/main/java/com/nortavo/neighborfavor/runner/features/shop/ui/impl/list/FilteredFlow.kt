/*
 * Wraps an Int flow so that each upstream value passes through a collector wrapper before it can
 * reach the downstream collector.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values greater than one.
class FilteredFlow(
        private val upstream: Flow<Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) =
            upstream.collect(FilteredFlowCollector(collector))

    class FilteredFlowCollector(
            private val downstream: FlowCollector<Int>
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // For example, 0 and 1 are dropped with no signal, and 2 is forwarded unchanged.
            value
                    .takeIf { it > 1 }
                    ?.also { downstream.emit(it) }
        }
    }
}
