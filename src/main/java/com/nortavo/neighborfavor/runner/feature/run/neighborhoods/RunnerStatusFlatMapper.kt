package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import Ck.l_2
import Ck.o_2
import Ck.p_2
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusKey
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import user.User2

internal class RunnerStatusFlatMapper(runnerStatusStore: l_2) {
    private val runnerStatusStore: l_2 = runnerStatusStore

    suspend operator fun invoke(
        flowCollector: FlowCollector<p_2<*>?>,
        user: User2?
    ) {
        // A null user emits one null rather than nothing, so a combine waiting on this slot still
        // receives a value.
        flowCollector.emitAll(
            user?.let { runnerStatusStore.a(o_2.e.a(RunnerStatusKey(it.id), false)) }
                ?: flowOf(null))
    }
}
