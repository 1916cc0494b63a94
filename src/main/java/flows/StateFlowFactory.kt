package flows

import app.flow.FlowHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

/** Turns a screen's flow into the state it shows, through [FlowHelpers.stateIn]. */
object StateFlowFactory {
    fun <T> Flow<T>.toStateFlow(
        scope: CoroutineScope,
        started: SharingStarted = SharingStarted.WhileSubscribed(5_000),
        initialValue: T,
    ): StateFlow<T> = FlowHelpers.stateIn(this, scope, started, initialValue)
}
