package com.nortavo.neighborfavor.runner.features.shop.data.impl

import kotlinx.coroutines.flow.FlowCollector

internal class FilterNotCollector<Output>(
    private val collector: FlowCollector<Ck.p_2<Output>>
) : FlowCollector<Ck.p_2<Output>> {

    override suspend fun emit(value: Ck.p_2<Output>) {
        // Values of the c_2 and d_2 variants are dropped; every other value reaches the wrapped
        // collector.
        when (value) {
            is Ck.p_2.c_2 -> {}
            is Ck.p_2.d_2 -> {}
            else -> collector.emit(value)
        }
    }
}
