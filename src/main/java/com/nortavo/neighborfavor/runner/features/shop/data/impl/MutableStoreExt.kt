package com.nortavo.neighborfavor.runner.features.shop.data.impl

import app.flow.FlowHelpers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <Key, Output> Ck.f_2<Key, Output>.get(key: Key): Output {
    val upstream: Flow<Ck.p_2<Output>> = a(Ck.o_2.e.a(key, false))
    val sharedFlow: Flow<Ck.p_2<Output>> = object : Flow<Ck.p_2<Output>> {
        override suspend fun collect(collector: FlowCollector<Ck.p_2<Output>>) {
            upstream.collect(FilterNotCollector(collector))
        }
    }
    // Returns the first value that FilterNotCollector passes on; values it drops never satisfy
    // this call.
    return FlowHelpers.first(sharedFlow).a()
}
