/*
 * Wraps a Boolean flow so collectors receive only true values; each collect subscribes to the
 * source again and routes it through a FilterCollector.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FilterCollector(collector))
    }

    private class FilterCollector(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // A false value is dropped, so an all-false source completes with nothing emitted.
            if (value) {
                downstream.emit(value)
            }
        }
    }
}
