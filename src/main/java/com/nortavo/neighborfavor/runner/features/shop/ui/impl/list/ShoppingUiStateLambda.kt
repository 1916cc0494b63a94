/*
 * Emits a single empty list of contact options into the collector it is given, then returns
 * without emitting anything more.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list

import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import kotlinx.coroutines.flow.FlowCollector

// Starts the contact options with an empty list.
private class ShoppingUiStateLambda : suspend (FlowCollector<List<ContactOption>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ContactOption>>) {
        collector.emit(emptyList())
    }
}
